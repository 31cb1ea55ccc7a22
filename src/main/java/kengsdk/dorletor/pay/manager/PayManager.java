/*
 * Reports the payment channel stored as PAY_CHANNEL in the manifest meta-data, read through Utils
 * with the saved Application as Context.
 */
package kengsdk.dorletor.pay.manager;

import com.dorletor.agent.util.Utils;

import kengsdk.dorletor.agent.activity.GameApplication;

/**
 * 支付渠道
 */
public class PayManager {

	private static final PayManager mInstance = new PayManager();

	public static PayManager getInstance() {
		return mInstance;
	}

	/** 清单里的 PAY_CHANNEL，没有时返回 def */
	public String getPayChannelString(String def) {
		String channel = Utils.getMetaDataKey(GameApplication.getInstance(), "PAY_CHANNEL");
		// A boolean or number stored under the key comes back as its string form.
		return channel == null ? def : channel;
	}
}
