/*
 * Reads online config parameters through MobclickAgent, using the saved Application as Context;
 * isReview is true only when the parameter is exactly "true".
 */
package kengsdk.dorletor.agent.taskhandler;

import com.umeng.analytics.MobclickAgent;

import kengsdk.dorletor.agent.activity.GameApplication;

/**
 * 友盟在线参数
 */
public class OnlineTaskHandler {

	public static String getOnlineString(String key) {
		return MobclickAgent.getConfigParams(GameApplication.getInstance(), key);
	}

	/** 是否审核状态 */
	public static boolean isReview() {
		return "true".equals(getOnlineString("isReview"));
	}
}
