/*
 * Keeps a process-wide static map of named boolean flags, and adding a name again overwrites its
 * value.
 */
package kengsdk.dorletor.agent.taskhandler.rules;

import java.util.HashMap;
import java.util.Map;

/**
 * 渠道规则：未设置的规则为 false
 */
public class RuleHandler {

	private static final Map<String, Boolean> mRules = new HashMap<>();

	public static void addRule(String name, boolean value) {
		mRules.put(name, value);
	}

	public static boolean getRule(String name) {
		// equals avoids unboxing the null that get returns for an unset name.
		return Boolean.TRUE.equals(mRules.get(name));
	}
}
