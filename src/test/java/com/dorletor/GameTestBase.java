/*
 * Base class for the Robolectric tests. Before each test it clears GameAgent's static instance and
 * fully sets up AppActivity. It also offers helpers that send a task and run the main looper, read
 * log messages by tag, and reach the package's meta-data.
 */
package com.dorletor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.dorletor.agent.GameAgent;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** 每个测试从 AppActivity 启动 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

	protected ActivityController<AppActivity> mController;
	protected AppActivity mActivity;

	@Before
	public void startGame() {
		// Robolectric 在测试之间保留静态字段
		ReflectionHelpers.setStaticField(GameAgent.class, "mGameAgent", null);
		mController = Robolectric.buildActivity(AppActivity.class).setup();
		mActivity = mController.get();
	}

	/** 游戏发来任务，等主线程执行 */
	protected static void exec(String json) {
		GameAgent.execTask(json);
		// idleFor runs main-looper work posted within the next 50 ms of fake time, so the task's
		// effects exist before the assertions run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	protected static List<String> logs(String tag) {
		// Keeps only the message text, in logging order.
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	protected Bundle metaData() {
		// Returns the package's live meta-data Bundle, so a test's puts and removes are seen by
		// later getApplicationInfo calls.
		return shadowOf(mActivity.getPackageManager()).getInternalMutablePackageInfo("com.dorletor").applicationInfo.metaData;
	}
}
