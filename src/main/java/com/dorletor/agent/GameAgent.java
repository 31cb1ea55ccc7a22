/*
 * Bridges the Cocos2d-x game to native SDK modules. init builds one agent, which sets up the
 * common, ad and pay task handlers and the statistics agent, and stores the context in a static
 * field that every later call uses. The native side sends JSON naming a func, plus a group and
 * param where needed. execTask posts its dispatch to the main thread, while execBooleanTask and
 * execStringTask run on the caller's thread and return at once. tickling sends results back to the
 * game through GameJNI on the UI thread, so the stored context must be a Cocos2dxActivity.
 */
package com.dorletor.agent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dorletor.agent.taskhandler.AdTaskHandler;
import com.dorletor.agent.taskhandler.CommonTaskHandler;
import com.dorletor.agent.taskhandler.PayTaskHandler;
import com.dorletor.agent.util.Utils;
import com.dorletor.libumeng.UmengAgent;
import com.dorletor.vector.ActivityLifeCycle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import kengsdk.dorletor.agent.taskhandler.GameTaskHandler;
import kengsdk.dorletor.agent.taskhandler.OnlineTaskHandler;
import kengsdk.dorletor.pay.manager.PayManager;

import org.apache.commons.io.FileUtils;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class GameAgent implements ActivityLifeCycle {

	/**
	 * 单例
	 */
	private static GameAgent mGameAgent;

	/**
	 * 上下文
	 */
	private static Context mContext;

	/**
	 * 初始化
	 * 
	 * @param context
	 * @param activity
	 * @return
	 */
	public static GameAgent init(Context context, Activity activity) {
		// Only the first call builds the agent; later calls return it and ignore their arguments.
		if (mGameAgent == null) {
			mContext = context;
			mGameAgent = new GameAgent(context, activity);
		}
		return mGameAgent;
	}

	/**
	 * 获取实例
	 * 
	 * @return
	 */
	public static GameAgent getInstance() {
		// Null until init has run, and the static task methods assume init came first.
		return mGameAgent;
	}

	/**
	 * 
	 * 构造函数
	 * 
	 * @param context
	 * @param activity
	 */

	private GameAgent(Context context, Activity activity) {

		/*初始化通用模块*/
		CommonTaskHandler.init(context, activity);
		
		/*初始化广告SDK*/
		AdTaskHandler.init(context);
		
		/*初始化支付SDK*/
		PayTaskHandler.init(context);
		
		/*初始化统计SDK*/
		try {
			// Errors from this init are caught and logged, so the agent is still built without
			// statistics; exceptions are not caught here.
			UmengAgent.init(context, this);
			System.out.print("UmengAgen初始化成功");
		} catch(Error e) {
			System.out.print("UmengAgen无法初始化成功，请检查jni/main文件是否配置正常\n" + e.getMessage());
		}
	}

	// ========================================
	// Activity 回调
	// ========================================
	@Override
	public void resume() {
		PayTaskHandler.getInstance().resume();
	}

	@Override
	public void activityResult(int requestCode, int resultCode, Intent data) {
		UmengAgent.getInstance().onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void pause() {
		PayTaskHandler.getInstance().pause();
	}

	public void destroy() {
		CommonTaskHandler.getInstance().destroy();
		AdTaskHandler.getInstance().destroy();
		PayTaskHandler.getInstance().destroy();
	}

	// ========================================
	// C++ 调用Java
	// ========================================
	private final static Handler mHandler = new Handler(Looper.getMainLooper());

	/**
	 * 执行任务
	 * 
	 * @param jsonData
	 */
	public static void execTask(final String jsonData) {
		Log.i("com.dorletor.vector", "-------- execTask --------");
		Log.i("com.dorletor.vector", "json data: " + jsonData);

		// Posting to the main looper runs the handlers on the UI thread, whatever thread the
		// native call came from. A missing group, func or param throws JSONException, which is
		// logged and the task is dropped.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					JSONObject jsonObject = new JSONObject(jsonData);
					String group = jsonObject.getString("group");
					String func = jsonObject.getString("func");
					JSONObject param = jsonObject.getJSONObject("param");

					// Groups other than common, ad and pay are ignored without any message.
					if ("common".equals(group)) {
						System.out.print("执行方法"+func);
						CommonTaskHandler.getInstance().execCommonTask(func, param);
					} else if ("ad".equals(group)) {
						AdTaskHandler.getInstance().execAdTask(func, param);
					} else if ("pay".equals(group)) {
						
						// Only the pay group checks for a missing handler, and it shows a toast in
						// that case.
						if(PayTaskHandler.getInstance() != null) {
							PayTaskHandler.getInstance().execPayTask(func, param);
						} else {
							Utils.showToast(mContext, "抱歉，暂时不支持支付");
						}
						
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, 50);

	}

	/**
	 * 返回boolean
	 * 
	 * @param jsonData
	 * @return
	 */
	public static boolean execBooleanTask(String jsonData) {
		Log.i("com.dorletor.vector", "-------- execBooleanTask --------");
		Log.i("com.dorletor.vector", "json data: " + jsonData);
		try {
			JSONObject jsonObject = new JSONObject(jsonData);
			String func = jsonObject.getString("func");
			// Unknown func names and JSON errors both fall through to return false, so false does
			// not tell a failure from a real no.
			if ("isNetworkAvailable".equals(func)) {
				return Utils.isNetworkAvailable(mContext);
			} else if ("isCN".equals(func)) {
				// 当前Locale信息
				String language = Locale.getDefault().getLanguage();
				if ("zh".equals(language)) {
					System.out.println("中文环境");
				} else {
					System.out.println("非中文环境");
				}
				// Only the language code is compared, so zh_CN and zh_TW both give true.
				return "zh".equals(language);
			} else if ("isRefusedToURL".equals(func)) {
				return Utils.isRefusedToURL(mContext);
			} else if ("initShareIcon".equals(func)) {
				// 复制分享图标
				return initSharePicture();
			} else if ("initShareIcon".equals(func)) {
				return initSharePicture();
			}else if ("isAudit".equals(func)) {
				// 是否审核状态
				return OnlineTaskHandler.isReview();
			}else if ("checkApp".equals(func)) {
				// 参数
				return GameTaskHandler.getInstance().cheakApp(jsonObject.getJSONObject("packageName").toString());
		
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 返回字符串
	 * 
	 * @param jsonData
	 * @return
	 */
	public static String execStringTask(String jsonData) {
		Log.i("com.dorletor.vector", "-------- execStringTask --------");
		Log.i("com.dorletor.vector", "json data: " + jsonData);
		try {
			JSONObject jsonObject = new JSONObject(jsonData);
			String func = jsonObject.getString("func");
			// Same dispatch pattern as execBooleanTask, except that an unknown func or bad JSON
			// returns null, so native callers must handle null.
			if ("getDeviceId".equals(func)) {
				// 设备ID
				return Utils.getDeviceId(mContext);
			} else if ("getSDCardRootPath".equals(func)) {
				// SD卡根目录
				return Environment.getExternalStorageDirectory().getPath();
			} else if ("getVersionCode".equals(func)) {
				// 版本号
				return String.valueOf(Utils.getVersionCode(mContext));
			} else if ("getVersionName".equals(func)) {
				// 版本名
				return Utils.getVersionName(mContext);
			} else if ("getChannel".equals(func)) {
				// 渠道号
				return Utils.getChannel(mContext);
			} else if ("getInterstitialKey".equals(func)) {
				// 插屏
				return Utils.getInterstitialKey(mContext);
			} else if ("getBannerKey".equals(func)) {
				// Banner
				return Utils.getBannerKey(mContext);
			} else if ("getUMAPPKey".equals(func)) {
				// 友盟AppKey
				return Utils.getMetaDataKey(mContext, "UMENG_APPKEY");
			} else if ("getPayChannel".equals(func)) {
				return PayManager.getInstance().getPayChannelString("default");
			} else if ("getOnlneData".equals(func)){
				//在线参数 
				JSONObject param = jsonObject.getJSONObject("param");
				String key = param.getString("key");
				return OnlineTaskHandler.getOnlineString(key);
				} else if ("getPkgName".equals(func)){
					//包名 
					return mContext.getPackageName();
					}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Java 调用 C++
	 */
	@Override
	public void tickling(Object... ret) {
		// A local class carries the result into a Runnable so it can run on the UI thread after
		// tickling returns.
		class CallbackRunnable implements Runnable {
			String result;

			public CallbackRunnable(String result) {
				this.result = result;
			}

			@Override
			public void run() {
				// Only the exact string uemngSync triggers a callback. ret[0] must be a non-null
				// String, or the cast or this comparison throws.
				if(result.equals("uemngSync")){
					GameJNI.callFunc("umengFeedback", "{}");
				};
			}
		}
		((Cocos2dxActivity) mContext).runOnUiThread(new CallbackRunnable(
				(String) ret[0]));
	}

	

	// =====================
	// === 分享的Icon ===
	// =====================

	private static boolean initSharePicture() {
		System.out.print("开始复制icon");
		// Having no mounted SD card still returns true; only a failed copy returns false.
		boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		if (sdCardExist) {// 判断是否存在sd卡
			File sdDir = Environment.getExternalStorageDirectory();
			try {
				// 拷贝资源
				// Assets中的res/icon.png >>>>
				// SD卡根目录/com.dorletor.keng6/icon.png
				File iconFile = new File(sdDir, "com.dorletor.keng6/icon.png");
				// An existing icon is kept, so only the first call copies it and later calls
				// return true without touching it.
				if (!iconFile.exists()) {
					InputStream iconStream = mContext.getAssets().open("res/icon.png");
					// Commons IO creates any missing parent directories, so the package folder
					// need not exist beforehand.
					FileUtils.copyInputStreamToFile(iconStream, iconFile);
					iconStream.close();
					System.out.println("copy file com.dorletor.keng6/icon.png success.");
				}
			} catch (IOException e) {
				System.out.println("copy file com.dorletor.keng6/icon.png error.");
				e.printStackTrace();
				return false;
			} 
		} else {
			System.out.println("SD不存在");
		}
		return true;
	}

}
