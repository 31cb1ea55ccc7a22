/*
 * Answers whether any one of several apps is installed. cheakApp parses a JSON object whose values
 * are package names and asks the PackageManager about each value in turn, stopping at the first
 * hit.
 */
package kengsdk.dorletor.agent.taskhandler;

import android.content.pm.PackageManager;

import java.util.Iterator;

import kengsdk.dorletor.agent.activity.GameApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏任务
 */
public class GameTaskHandler {

	private static final GameTaskHandler mInstance = new GameTaskHandler();

	public static GameTaskHandler getInstance() {
		return mInstance;
	}

	/** 对象的值是包名，装了其中一个就返回 true */
	public boolean cheakApp(String json) throws JSONException {
		JSONObject packages = new JSONObject(json);
		PackageManager manager = GameApplication.getInstance().getPackageManager();
		for (Iterator<String> keys = packages.keys(); keys.hasNext();) {
			try {
				// getPackageInfo throws NameNotFoundException for a package that is not installed,
				// so reaching the return means a hit. An empty object gives false, and text that
				// is not a JSON object throws.
				manager.getPackageInfo(packages.getString(keys.next()), 0);
				return true;
			} catch (PackageManager.NameNotFoundException e) {
				// 没有安装
			}
		}
		return false;
	}
}
