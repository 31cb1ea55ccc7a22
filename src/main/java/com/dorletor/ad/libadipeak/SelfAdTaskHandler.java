/*
 * Opens the image ad screen: show puts the task's isFull flag, its data object as JSON text and
 * the image path into Intent extras, and getBitmap decodes that image file.
 */
package com.dorletor.ad.libadipeak;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自有图片广告
 */
public class SelfAdTaskHandler {

	/** 打开图片广告页 */
	public static void show(Context context, JSONObject param) throws JSONException {
		Intent intent = new Intent(context, IpeakAdActivty.class);
		intent.putExtra("isFull", param.optBoolean("isFull"));
		// A missing data object or bitmapDataUrl throws JSONException before the activity starts,
		// while a missing isFull just reads as false.
		intent.putExtra("data", param.getJSONObject("data").toString());
		intent.putExtra("bitmapDataUrl", param.getString("bitmapDataUrl"));
		context.startActivity(intent);
	}

	/** 读取图片文件 */
	public static Bitmap getBitmap(String path) {
		return BitmapFactory.decodeFile(path);
	}
}
