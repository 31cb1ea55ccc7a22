/*
 * Registers rule flags with RuleHandler at application startup, choosing them by the channel
 * string that Utils.getChannel returns.
 */
package org.cocos2dx.javascript;

import kengsdk.dorletor.agent.activity.GameApplication;
import kengsdk.dorletor.agent.taskhandler.rules.RuleHandler;
import com.dorletor.agent.util.Utils;

/**
 * 小游戏多渠道应用类
 */
public class Application extends GameApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // Exactly four channel names take this branch; every other channel gets only the
        // third-party exit flag instead.
        if (Utils.getChannel(this).equals("play") || Utils.getChannel(this).equals("jidi") || Utils.getChannel(this).equals("NANV_MM_logo") || Utils.getChannel(this).equals("wo")) {
            RuleHandler.addRule("isInitAndGame", true);
            RuleHandler.addRule("isInitUnicom", true);
        } else {
            RuleHandler.addRule("isDisableThirdPartyExit", true);
        }
    }
}
