// 替身：游戏的 native 端（真实的由引擎加载）。每次调用记一条日志（tag GameJNI），看得到游戏收到了什么。
package com.dorletor.agent;

import android.util.Log;

public class GameJNI {

	public static void callFunc(String func, String param) {
		Log.i("GameJNI", func + " " + param);
	}
}
