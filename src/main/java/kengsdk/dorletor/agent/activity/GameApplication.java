/*
 * onCreate stores the running Application statically so that code without a Context can reach it;
 * getInstance returns null before onCreate.
 */
package kengsdk.dorletor.agent.activity;

import android.app.Application;

/**
 * 游戏应用基类：保存自己，给拿不到上下文的 SDK 类用
 */
public class GameApplication extends Application {

	private static GameApplication mInstance;

	public static GameApplication getInstance() {
		return mInstance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;
	}
}
