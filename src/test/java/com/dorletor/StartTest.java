/*
 * Checks start-up: the DKPlatform calls logged while AppActivity is set up, and which channel
 * values set the three init rules when the Application's onCreate runs again.
 */
package com.dorletor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dorletor.agent.GameAgent;

import java.util.Arrays;

import kengsdk.dorletor.agent.taskhandler.rules.RuleHandler;

import org.junit.Test;

public class StartTest extends GameTestBase {

	@Test
	public void startRunsBothBaiduInitStages() {
		assertNotNull(GameAgent.getInstance());
		// The expected order is init, not landscape and in SDK_BASIC mode, then bdgameInit, then
		// the statistics resume from onResume.
		assertEquals(Arrays.asList("init false SDK_BASIC", "bdgameInit", "resumeBaiduMobileStatistic"), logs("DKPlatform"));
	}

	@Test
	public void onlyFourChannelsGetInitRules() {
		for (String channel : new String[] {"play", "jidi", "NANV_MM_logo", "wo", "WO", "baidu"}) {
			metaData().putString("UMENG_CHANNEL", channel);
			for (String rule : new String[] {"isInitAndGame", "isInitUnicom", "isDisableThirdPartyExit"}) {
				// Each rule is reset to false first, so the result comes from this channel's
				// onCreate alone.
				RuleHandler.addRule(rule, false);
			}
			mActivity.getApplication().onCreate();
			// Matching is case sensitive: "wo" is listed but "WO" is not.
			boolean listed = !channel.equals("WO") && !channel.equals("baidu");
			assertEquals(channel, listed, RuleHandler.getRule("isInitAndGame"));
			assertEquals(channel, listed, RuleHandler.getRule("isInitUnicom"));
			assertEquals(channel, !listed, RuleHandler.getRule("isDisableThirdPartyExit"));
		}
	}
}
