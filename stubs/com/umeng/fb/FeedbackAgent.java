// 替身：友盟用户反馈，不连服务器。sync 留下监听，开发者回复由测试或试用用 receiveDevReplies 送来。
package com.umeng.fb;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class FeedbackAgent {

	private static SyncListener mListener;

	/**
	 * Context is ignored in this stub.
	 */
	public FeedbackAgent(Context context) {
	}

	public void sync(SyncListener listener) {
		mListener = listener;
	}

	public static void receiveDevReplies(String... replies) {
		mListener.onReceiveDevReply(Arrays.asList(replies));
	}

	public interface SyncListener {
		void onReceiveDevReply(List<String> replies);
	}
}
