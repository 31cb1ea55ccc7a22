/*
 * Declares hooks for app and activity lifecycle stages, exit and pause; the task handlers call
 * methods with these names on RDKSingle.
 */
package kengsdk.dorletor.other;

import android.app.Application;
import android.content.Context;

/**
 * 百度 SDK 的接入点
 */
public interface BaiDuExtension {

	void exit(Context mContext);

	void onResume(Context mContext);

	void onPause(Context mContext);

	void onInitStage(Context mContext);

	void onInitSDK(Context mContext);

	void onInitApplication(Application mApplication);

	void pause(Context mContext);
}
