/*
 * Wraps an ad task's JSON data, and open views its url with ACTION_VIEW, starting from the
 * Application Context.
 */
package kengsdk.dorletor.general;

import android.content.Intent;
import android.net.Uri;

import kengsdk.dorletor.agent.activity.GameApplication;

import org.json.JSONObject;

/**
 * 广告任务的数据
 */
public class TaskData {

	private final JSONObject mData;

	public TaskData(JSONObject data) {
		mData = data;
	}

	/** 打开任务的 url */
	public void open() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mData.optString("url")));
		// NEW_TASK is required because the Intent is started from the Application, not from an
		// Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		GameApplication.getInstance().startActivity(intent);
	}
}
