/*
 * Checks the game's synchronous queries made through execStringTask and execBooleanTask: device
 * and app facts, network and locale checks, online parameters, the share icon copy and
 * installed-app detection. ask and check send a task that holds only a func name.
 */
package com.dorletor;

import static com.dorletor.agent.GameAgent.execBooleanTask;
import static com.dorletor.agent.GameAgent.execStringTask;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.provider.Settings;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

public class QuestionTest extends GameTestBase {

	private static String ask(String func) {
		return execStringTask("{\"func\":\"" + func + "\"}");
	}

	private static boolean check(String func) {
		return execBooleanTask("{\"func\":\"" + func + "\"}");
	}

	@Test
	public void appAndDeviceFacts() {
		// Setting ANDROID_ID gives getDeviceId a known value to compare.
		Settings.Secure.putString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		String[][] answers = {{"getDeviceId", "a1b2c3"}, {"getSDCardRootPath", Environment.getExternalStorageDirectory().getPath()},
				{"getVersionCode", "1"}, {"getVersionName", "1.0"}, {"getChannel", "baidu"}, {"getInterstitialKey", "interstitial_key"},
				{"getBannerKey", "banner_key"}, {"getUMAPPKey", "umeng_app_key"}, {"getPayChannel", "baidu"},
				{"getPkgName", "com.dorletor"}, {"unknown", null}};
		for (String[] answer : answers) {
			// The func name serves as the assertion message, so a failure names the query; an
			// unknown func is expected to answer null.
			assertEquals(answer[0], answer[1], ask(answer[0]));
		}
		// With PAY_CHANNEL removed, getPayChannelString falls back to its default, which is
		// expected to be "default".
		metaData().remove("PAY_CHANNEL");
		assertEquals("default", ask("getPayChannel"));
	}

	@Test
	public void deviceChecks() {
		assertTrue(check("isNetworkAvailable"));
		// A null active network makes Utils.isNetworkAvailable return false.
		shadowOf(mActivity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertFalse(check("isNetworkAvailable"));
		Locale locale = Locale.getDefault();
		// The test expects zh_TW to count as CN and en_US not to.
		Locale.setDefault(Locale.TAIWAN);
		assertTrue(check("isCN"));
		Locale.setDefault(Locale.US);
		assertFalse(check("isCN"));
		// Restores the original default locale so later tests are not affected.
		Locale.setDefault(locale);
		assertFalse(check("isRefusedToURL"));
		// putBoolean stores a Boolean, and getMetaDataKey's toString turns it into "true".
		metaData().putBoolean("REFUSED_TO_URL", true);
		assertTrue(check("isRefusedToURL"));
		assertFalse(check("unknown"));
	}

	@Test
	public void onlineParameters() {
		MobclickAgent.setConfigParam("notice", "双倍金币");
		assertEquals("双倍金币", execStringTask("{\"func\":\"getOnlneData\",\"param\":{\"key\":\"notice\"}}"));
		assertEquals("", execStringTask("{\"func\":\"getOnlneData\",\"param\":{\"key\":\"none\"}}"));
		MobclickAgent.setConfigParam("isReview", "false");
		// isAudit is expected to follow the isReview online parameter and be true only for "true".
		assertFalse(check("isAudit"));
		MobclickAgent.setConfigParam("isReview", "true");
		assertTrue(check("isAudit"));
	}

	@Test
	public void shareIconCopiedOnceWhenMounted() throws IOException {
		File icon = new File(Environment.getExternalStorageDirectory(), "com.dorletor.keng6/icon.png");
		// With storage removed, the task still answers true but writes no icon.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		assertTrue(check("initShareIcon"));
		assertFalse(icon.exists());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertTrue(check("initShareIcon"));
		assertArrayEquals(mActivity.getAssets().open("res/icon.png").readAllBytes(), Files.readAllBytes(icon.toPath()));
		// Overwriting the icon with one byte shows that a later call leaves an existing file
		// alone, since its length stays 1.
		Files.write(icon.toPath(), new byte[] {1});
		assertTrue(check("initShareIcon"));
		assertEquals(1, icon.length());
	}

	@Test
	public void checkAppFindsInstalledPackage() {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.example.chat";
		shadowOf(mActivity.getPackageManager()).installPackage(info);
		// Key a misses and key b hits, so one installed value is enough for true.
		assertTrue(execBooleanTask("{\"func\":\"checkApp\",\"packageName\":{\"a\":\"com.example.none\",\"b\":\"com.example.chat\"}}"));
		assertFalse(execBooleanTask("{\"func\":\"checkApp\",\"packageName\":{\"a\":\"com.example.none\"}}"));
		// A plain string instead of an object is expected to answer false rather than throw.
		assertFalse(execBooleanTask("{\"func\":\"checkApp\",\"packageName\":\"com.example.chat\"}"));
	}
}
