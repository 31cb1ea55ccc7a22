// 替身：百度游戏 SDK 的设置，只有 RDKSingle 用到的模式。
package com.duoku.platform.single;

public class DKPlatformSettings {
	public enum SdkMode {
		SDK_BASIC
	}
}
