/*
 * Connects a game activity to the DKPlatform SDK through the BaiDuExtension interface, using one
 * lazily created instance. onInitStage stores the activity and starts SDK initialisation, which
 * finishes asynchronously. When the result reports function code 5001, onInitSDK starts the
 * promotion init. onResume and onPause forward to the SDK statistics, pause starts the SDK pause
 * flow, and exit ends the game once the SDK answers. onInitStage must run before the init callback
 * fires, because the callback reads the activity that onInitStage stored.
 */
package com.dorletor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.widget.Toast;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;

import kengsdk.dorletor.other.BaiDuExtension;

import org.json.JSONObject;

public class RDKSingle implements BaiDuExtension {

	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static RDKSingle _instance;
	
	/**
	 * Captured by onInitStage and read again later by the init callback, after init has returned.
	 */
	private Activity _activity;
	
	public static RDKSingle getInstance(){
		if(_instance == null)
		{
			_instance = new RDKSingle();
		}
		return _instance;
	}
	
	@Override
	public void exit(Context mContext) {

		// mContext must be an Activity, because the SDK call and finish() both cast it. The
		// response data is ignored, so any answer finishes the activity and then kills this
		// process.
		DKPlatform.getInstance().bdgameExit((Activity)mContext, new IDKSDKCallBack() {  
	    	  public void onResponse(String data) {  
	    	     Toast.makeText(mContext,"退出游戏",Toast.LENGTH_LONG).show(); 
	    	     //结束游戏进程
	    	     ((Activity)mContext).finish();  
	    	     android.os.Process.killProcess(android.os.Process.myPid());    
	    	  }  
	    	});
	}
	
	@Override
	public void onResume(Context mContext) {
		DKPlatform.getInstance().resumeBaiduMobileStatistic(mContext);
	}


	@Override
	public void onPause(Context mContext) {
		DKPlatform.getInstance().pauseBaiduMobileStatistic(mContext);
	}

	@Override
	public void onInitStage(Context mContext) {
		// Must come before the listener and the orientation check, because both read this field.
		_activity = (Activity) mContext;
		
		// 第二步，初始化SDK
		System.out.println("品，初始化SDK");
		IDKSDKCallBack initcompletelistener = new IDKSDKCallBack() {
			public void onResponse(String data) {
				try {
					// 将初始化返回的结果转换成JSONObject
					JSONObject jsonRes = new JSONObject(data);
					int function_code = jsonRes
							.getInt("function_code");
					// Only code 5001 continues to the promotion init. Other codes, or JSON that
					// fails to parse (caught below), stop initialisation there.
					if (function_code == 5001) {
						System.out.println("品，初始化完成");
						
						RDKSingle.getInstance().onInitSDK(_activity);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		// Only SCREEN_ORIENTATION_LANDSCAPE counts as landscape, so sensor or reverse landscape
		// values give false.
		boolean isLand = _activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		System.out.println("品，SDK初始化参数："+isLand );
		// 该调用将执行SDK的初始化动作，并且以异步的方式返回初始化的结果
		DKPlatform.getInstance().init(_activity, isLand, DKPlatformSettings.SdkMode.SDK_BASIC, null, null,  initcompletelistener);
	}

	@Override
	public void onInitSDK(Context mContext) {
		System.out.println("品，品宣初始化"+mContext);
		// 第四步，初始化宣传SDK
		DKPlatform.getInstance().bdgameInit((Activity) mContext,
				new IDKSDKCallBack() {
					@Override
					public void onResponse(String data) {
						System.out.println("品，品宣初始化结束："+data);
					}
				});
	}

	@Override
	public void onInitApplication(Application mApplication) {
		
	}
	@Override
	public void pause(Context mContext) {
		DKPlatform.getInstance().bdgamePause((Activity) mContext,
				new IDKSDKCallBack() {
					@Override
					public void onResponse(String data) {
						System.out.println("品，暂停成功");
					}
				});
	}
}
