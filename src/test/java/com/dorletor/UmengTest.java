/*
 * Checks the two Umeng links: feedback replies reaching the game, and activity results reaching
 * UMShareAPI.
 */
package com.dorletor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorletor.agent.GameAgent;
import com.umeng.fb.FeedbackAgent;

import java.util.Collections;

import org.junit.Test;

public class UmengTest extends GameTestBase {

	@Test
	public void devReplyNotifiesGame() {
		// An empty reply list must notify nothing.
		FeedbackAgent.receiveDevReplies();
		// A tickling with any other value is expected not to reach GameJNI.
		GameAgent.getInstance().tickling("other");
		assertTrue(logs("GameJNI").isEmpty());
		FeedbackAgent.receiveDevReplies("谢谢反馈");
		// One reply is expected to reach the game as umengFeedback with an empty object.
		assertEquals(Collections.singletonList("umengFeedback {}"), logs("GameJNI"));
	}

	@Test
	public void activityResultReachesSharing() {
		Intent request = new Intent("share");
		mActivity.startActivityForResult(request, 7);
		shadowOf(mActivity).receiveResult(request, Activity.RESULT_OK, new Intent("shared"));
		// -1 is Activity.RESULT_OK, and request code 7 and the result Intent pass through
		// unchanged.
		assertEquals(Collections.singletonList("onActivityResult 7 -1 Intent { act=shared }"), logs("UMShareAPI"));
	}
}
