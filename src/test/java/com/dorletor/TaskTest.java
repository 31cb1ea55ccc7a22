/*
 * Sends asynchronous tasks through exec and checks their effects. The tests cover exit with and
 * without the third-party exit rule, and pause and lifecycle calls reaching DKPlatform. They also
 * cover the ad Intent's extras, pay answers reaching the game until destroy, and malformed tasks
 * being ignored.
 */
package com.dorletor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;

import com.dorletor.ad.libadipeak.IpeakAdActivty;

import java.util.Arrays;
import java.util.Collections;

import kengsdk.dorletor.agent.taskhandler.rules.RuleHandler;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class TaskTest extends GameTestBase {

	@Test
	public void exitWithRuleFinishesItself() {
		// Start-up with the "baidu" channel sets isDisableThirdPartyExit, so exit finishes the
		// Activity without calling bdgameExit.
		exec("{\"group\":\"common\",\"func\":\"exit\",\"param\":{}}");
		assertTrue(mActivity.isFinishing());
		assertFalse(logs("DKPlatform").contains("bdgameExit"));
	}

	@Test
	public void exitWithoutRuleGoesThroughBaidu() {
		// With the rule cleared, exit is expected to go through bdgameExit, show a toast, finish
		// the Activity and kill the process.
		RuleHandler.addRule("isDisableThirdPartyExit", false);
		exec("{\"group\":\"common\",\"func\":\"exit\",\"param\":{}}");
		assertTrue(logs("DKPlatform").contains("bdgameExit"));
		assertEquals("退出游戏", ShadowToast.getTextOfLatestToast());
		assertTrue(mActivity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void pauseAndLifecycleReachBaidu() {
		exec("{\"group\":\"common\",\"func\":\"pause\",\"param\":{}}");
		mController.pause().resume();
		// subList(3, 6) skips the three start-up entries that StartTest checks and keeps the pause
		// task, the lifecycle pause and the resume.
		assertEquals(Arrays.asList("bdgamePause", "pauseBaiduMobileStatistic", "resumeBaiduMobileStatistic"),
				logs("DKPlatform").subList(3, 6));
	}

	@Test
	public void showImageAdStartsAdScreen() {
		exec("{\"group\":\"ad\",\"func\":\"showImageAd\",\"param\":{\"isFull\":true,\"bitmapDataUrl\":\"/sd/ad.png\",\"data\":{\"url\":\"http://localhost/\"}}}");
		Intent intent = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(IpeakAdActivty.class.getName(), intent.getComponent().getClassName());
		assertTrue(intent.getBooleanExtra("isFull", false));
		assertEquals("/sd/ad.png", intent.getStringExtra("bitmapDataUrl"));
		// JSONObject.toString escapes each slash, so the url reads http:\/\/localhost\/ in the
		// data extra.
		assertEquals("{\"url\":\"http:\\/\\/localhost\\/\"}", intent.getStringExtra("data"));
	}

	@Test
	public void payAnswersUnpaidAndStopsAfterDestroy() {
		exec("{\"group\":\"pay\",\"func\":\"pay\",\"param\":{\"id\":\"gold\"}}");
		// The order object is echoed inside the unpaid answer and reaches the game as payResult.
		assertEquals(Collections.singletonList("payResult {\"paid\":false,\"order\":{\"id\":\"gold\"}}"), logs("GameJNI"));
		mController.pause().stop().destroy();
		// After destroy, pay is expected to show a toast instead of reaching the SDK, so the
		// GameJNI log keeps one entry.
		exec("{\"group\":\"pay\",\"func\":\"pay\",\"param\":{\"id\":\"gold\"}}");
		assertEquals("抱歉，暂时不支持支付", ShadowToast.getTextOfLatestToast());
		assertEquals(1, logs("GameJNI").size());
	}

	@Test
	public void badInputDoesNothing() {
		// Clearing the logs drops the start-up entries, so any new DKPlatform line would show.
		ShadowLog.clear();
		// A task without param and a task with an unknown group must neither finish the Activity
		// nor log a DKPlatform call.
		exec("{\"group\":\"common\",\"func\":\"exit\"}");
		exec("{\"group\":\"other\",\"func\":\"exit\",\"param\":{}}");
		assertFalse(mActivity.isFinishing());
		assertTrue(logs("DKPlatform").isEmpty());
	}
}
