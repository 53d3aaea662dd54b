/*
 * Robolectric tests drive MainActivity through its booster button and lifecycle, and check that
 * SharedPref values read back. The boost tests share one pattern: enable Wi-Fi, click the booster,
 * take the newest ProgressDialog, then pump the main looper while real time passes until the
 * dialog closes or the button is clickable again. Their assertions fix the order the screen must
 * keep: on click the button is disabled, Wi-Fi is off and progress is zero; at the end progress is
 * 100, Wi-Fi is on and the button works again.
 */
package com.raltenix.internetspeedbooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import java.util.Arrays;
import java.util.List;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Compares the drawable resource id the background was inflated from, since Drawable instances
	 * themselves can't be matched against R.drawable ids.
	 */
	private static int backgroundOf(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void launchShowsTheScreen() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		Button booster = (Button) activity.findViewById(R.id.wifiBoosterBttn);

		assertTrue(activity.getSupportActionBar().isShowing());
		assertEquals(R.drawable.notactive_button, backgroundOf(booster));
		assertEquals("Boost", booster.getText().toString());
		assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
	}

	@Test
	public void boostCyclesWifiAndRunsAgainFromZero() throws InterruptedException {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
		wifi.setWifiEnabled(true);
		Button booster = (Button) activity.findViewById(R.id.wifiBoosterBttn);

		// Two runs prove a second boost works and restarts the dialog at zero instead of keeping
		// the previous 100.
		for (int run = 0; run < 2; run++) {
			booster.performClick();
			// Fetched right after the click, so the newest dialog is the one this click opened.
			ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
			assertEquals(R.drawable.active_button, backgroundOf(booster));
			assertEquals(R.drawable.wirless_active, backgroundOf(activity.findViewById(R.id.logoImg)));
			assertFalse(wifi.isWifiEnabled());
			assertFalse(booster.isClickable());
			assertTrue(dialog.isShowing());
			assertEquals(0, dialog.getProgress());
			assertEquals("Loading", shadowOf(dialog).getTitle());

			// The worker thread takes about ten seconds; the main looper runs its posts meanwhile.
			for (int wait = 0; wait < 2000 && dialog.isShowing(); wait++) {
				// The button must stay disabled for the whole boost, not just at its start.
				assertFalse(booster.isClickable());
				// Runs the posts the worker has queued so far; the sleep lets the worker thread
				// advance in real time, capping the wait near twenty seconds.
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(10);
			}
			assertFalse(dialog.isShowing());
			assertEquals(100, dialog.getProgress());
			// The messages stepped on from the first one through R.array.wifistr.
			List<String> msgs = Arrays.asList(activity.getResources().getStringArray(R.array.wifistr));
			// Index 0 is excluded, so the message must have moved on at least once.
			assertTrue(msgs.subList(1, msgs.size()).contains(shadowOf(dialog).getMessage().toString()));
			assertTrue(wifi.isWifiEnabled());
			assertTrue(booster.isClickable());
		}
	}

	@Test
	public void leavingDuringBoostClosesTheDialogAndRestoresWifi() throws InterruptedException {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		WifiManager wifi = (WifiManager) controller.get().getSystemService(Context.WIFI_SERVICE);
		wifi.setWifiEnabled(true);
		Button booster = (Button) controller.get().findViewById(R.id.wifiBoosterBttn);
		booster.performClick();
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();

		// Teardown mid-boost must dismiss the dialog at once, checked before the looper runs
		// anything.
		controller.pause().stop().destroy();
		assertFalse(dialog.isShowing());
		// Wi-Fi and the button may be restored by later posts, so they are polled for.
		for (int wait = 0; wait < 2000 && !booster.isClickable(); wait++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(booster.isClickable());
		assertTrue(wifi.isWifiEnabled());
	}

	@Test
	public void backClosesTheScreen() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void preferencesReadBackWhatWasSaved() {
		Context context = RuntimeEnvironment.getApplication();
		SharedPref pref = new SharedPref(context);
		pref.saveSharedPref("server", "fast");
		pref.saveSharedPref("mode", "auto");

		// A fresh instance shows the values outlive the object that saved them.
		SharedPref again = new SharedPref(context);
		assertEquals("fast", again.getStringSharedPref("server"));
		assertEquals("auto", again.getStringSharedPref("mode"));
		// A key never saved reads back as an empty string, not null.
		assertEquals("", again.getStringSharedPref("never"));
		// Saved values live in the private preferences file named by R.string.app_name.
		assertEquals("auto", context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE).getString("mode", null));
	}
}
