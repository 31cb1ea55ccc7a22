// 替身：百度游戏 SDK 的回调接口。
package com.duoku.platform.single.callback;

public interface IDKSDKCallBack {
	void onResponse(String data);
}
