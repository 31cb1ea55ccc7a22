/*
 * Shows an image ad in an activity whose layout depends on the isFull intent extra. It builds the
 * click target as a TaskData from the JSON in the data extra, and loads the bitmap with
 * SelfAdTaskHandler.getBitmap using the bitmapDataUrl extra. Tapping the image opens the task and
 * closes the activity, while the close button only closes it. In the non-full layout, a pre-draw
 * listener moves the close button to the top-right corner of the scaled image before every draw.
 */
package com.dorletor.ad.libadipeak;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import kengsdk.dorletor.general.RUtils;
import kengsdk.dorletor.general.TaskData;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class IpeakAdActivty extends Activity{
	/**
	 * Set from the data extra in onCreate and read by the image click handler.
	 */
	private TaskData _data = null;
	private Boolean isFull = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("KengSDK", "图片广告展示");
		Intent intent = this.getIntent();
		// Defaults to false, which selects the ipeak_ad layout and turns on the button placement
		// in onPreDraw.
		isFull = intent.getBooleanExtra("isFull",false);
		setContentView(isFull ? R.layout.ipeak_full_ad : R.layout.ipeak_ad);
		try {
			_data = new TaskData(new JSONObject(intent.getStringExtra("data")));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// setBitmap reads the bitmap's width and height straight away, so getBitmap must return a
		// non-null bitmap here.
		setBitmap(SelfAdTaskHandler.getBitmap(intent.getStringExtra("bitmapDataUrl")));
	
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
	
	private void setBitmap(Bitmap bitmap) {
		final ImageView view = findViewById(R.id.ad_view_1);
		view.setImageBitmap(bitmap);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.i("KengSDK", "ipeakAd onClick");
				_data.open();
				finish();
			}
		});
		final ImageButton button = findViewById(R.id.imageButton1);
		Log.i("KengSDK", "拉伸：" + view.getScaleX() + "," + view.getScaleY() + "," +  bitmap.getWidth() + "," + bitmap.getHeight() + "," + view.getWidth() + "," + view.getHeight());
		// The view is not laid out yet during onCreate, so its width is normally 0 here; the
		// pre-draw listener later sets the real position.
		button.setX(view.getWidth());
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				finish();
			}
		});
		ViewTreeObserver vto = view.getViewTreeObserver();
		vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				if(!isFull){
					Boolean isWidth = false;
					// The scaling axis is the one where the view size is closest to the bitmap
					// size. Example: a 600x900 view and a 500x500 bitmap give wAbs 100 and hAbs
					// 400, so width is chosen.
					int wAbs = Math.abs(view.getWidth() - bitmap.getWidth());
					int hAbs = Math.abs(view.getHeight() - bitmap.getHeight());
					if(wAbs  < hAbs){
						isWidth = true;
					}
					
					if(isWidth){
						Log.i("KengSDK", "isWidth ");
						// 按照宽度来拉伸
						float scaleW = (float) view.getWidth() / bitmap.getWidth();
						// Window centre plus half the scaled image width, minus the button width,
						// puts the button's right edge on the image's right edge. Example: a
						// window 1080 wide, a 60-wide button and a 500-wide bitmap scaled by 1.2
						// give 540 - 60 + 300 = 780.
						float buttonX = RUtils.getWindowWidth(IpeakAdActivty.this)/2 - button.getWidth() + (bitmap.getWidth() * scaleW) / 2 ;
						button.setX(buttonX);
						// The button height term is multiplied by zero, so the button's top sits
						// on the image's top edge. Example: a window 1920 high and a 500-high
						// bitmap scaled by 1.2 give 960 - 300 = 660.
						float buttonY = RUtils.getWindowHeight(IpeakAdActivty.this)/2 - button.getHeight() * 0 - (bitmap.getHeight() * scaleW) / 2 ;
						button.setY(buttonY);
					}else{
						// 按照高度来拉伸
						Log.i("KengSDK", "isHeight");
						// Same placement as the width branch, but the scale factor is view height
						// over bitmap height.
						float buttonX = RUtils.getWindowWidth(IpeakAdActivty.this)/2 - button.getWidth() + (bitmap.getWidth() * ((float) view.getHeight() / bitmap.getHeight())) / 2 ;
						button.setX(buttonX);
					    float buttonY = RUtils.getWindowHeight(IpeakAdActivty.this)/2 - button.getHeight() * 0 - (bitmap.getHeight() * ((float) view.getHeight() / bitmap.getHeight())) / 2 ;
						button.setY(buttonY);
					}
				}
				// Returning true lets the draw go ahead; the listener stays registered, so this
				// runs before every draw.
				return true;
			}});
	}
	
	
}
