/*
 * Tests the image ad screen end to end. showAd writes a 300x100 PNG to the cache and sends a
 * showImageAd task through exec. It then builds IpeakAdActivty from the Intent that the game
 * Activity started. The tests click the image and the close button, and they check the layout in
 * both full-screen and normal modes.
 */
package com.dorletor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.dorletor.ad.libadipeak.IpeakAdActivty;
import com.dorletor.ad.libadipeak.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AdScreenTest extends GameTestBase {

	/** 通过 showImageAd 打开一张 300x100 的图片广告 */
	private IpeakAdActivty showAd(boolean isFull) throws IOException {
		File image = new File(mActivity.getCacheDir(), "ad.png");
		try (FileOutputStream out = new FileOutputStream(image)) {
			// PNG is lossless, so quality 100 is ignored; the blank bitmap only supplies its
			// 300x100 size.
			Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The path goes into the JSON unescaped, so it must contain no quote or backslash.
		exec("{\"group\":\"ad\",\"func\":\"showImageAd\",\"param\":{\"isFull\":" + isFull + ",\"bitmapDataUrl\":\""
				+ image.getPath() + "\",\"data\":{\"url\":\"http://localhost/ad\"}}}");
		// getNextStartedActivity removes the Intent from the queue, so each showAd call reads its
		// own start.
		Intent intent = shadowOf(mActivity).getNextStartedActivity();
		IpeakAdActivty ad = Robolectric.buildActivity(IpeakAdActivty.class, intent).setup().get();
		return ad;
	}

	@Test
	public void tapOnImageOpensTask() throws IOException {
		IpeakAdActivty ad = showAd(false);
		ad.findViewById(R.id.ad_view_1).performClick();
		// The view Intent is expected on the Application's queue, not on the ad Activity's queue.
		Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(Uri.parse("http://localhost/ad"), open.getData());
		assertTrue(ad.isFinishing());
	}

	@Test
	public void closeButtonOnlyFinishes() throws IOException {
		IpeakAdActivty ad = showAd(true);
		ad.findViewById(R.id.imageButton1).performClick();
		assertTrue(ad.isFinishing());
		// Null means the close button started nothing from the Application.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void bothLayoutsShowImageWithButtonTopRight() throws IOException {
		for (boolean isFull : new boolean[] {false, true}) {
			IpeakAdActivty ad = showAd(isFull);
			ImageView view = ad.findViewById(R.id.ad_view_1);
			assertEquals(300, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
			assertEquals(isFull ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER, view.getScaleType());
			View button = ad.findViewById(R.id.imageButton1);
			// The button's left edge should sit at the view's width minus the button's width,
			// within half a pixel.
			assertEquals(view.getWidth() - button.getWidth(), button.getX(), 0.5f);
			// 非全屏按宽度拉伸，图片垂直居中；全屏时按钮不动
			float top = isFull ? 0 : (view.getHeight() - 100f * view.getWidth() / 300) / 2;
			assertEquals(top, button.getY(), 0.5f);
		}
	}
}
