/*
 * Gives an Activity's display size in pixels; both getters fill a fresh DisplayMetrics from the
 * window's default display.
 */
package kengsdk.dorletor.general;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸
 */
public class RUtils {

	public static int getWindowWidth(Activity activity) {
		return getMetrics(activity).widthPixels;
	}

	public static int getWindowHeight(Activity activity) {
		return getMetrics(activity).heightPixels;
	}

	private static DisplayMetrics getMetrics(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		// getMetrics fills the passed object in place rather than returning one.
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}
}
