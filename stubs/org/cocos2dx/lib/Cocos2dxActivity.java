// 替身：Cocos2d-x 引擎的 Activity（真实引擎由游戏工程带入），这里只是普通的 Activity。
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
