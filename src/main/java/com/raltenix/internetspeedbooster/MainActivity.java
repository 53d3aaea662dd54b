/*
 * Drives one screen where tapping the booster button turns Wi-Fi off and starts a worker thread
 * behind a horizontal progress dialog. The worker raises progress by 10 each second, switches
 * Wi-Fi on at 50 and steps through the wifistr messages. At 100, a UI-thread post cycles Wi-Fi if
 * it is on, shows an AppLovin interstitial, closes the dialog and resets the shared counters.
 */
package com.raltenix.internetspeedbooster;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.actionbarsherlock.app.SherlockActivity;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends SherlockActivity implements View.OnClickListener {

	private Button booster;
	private ProgressDialog progressDialog;
	private int count = 0;
	private Runnable changeMessage;
 	private String[] strMsgs;
    /**
     * Created with the activity on the main thread, so Runnables posted to it run on the UI
     * thread.
     */
    private Handler myHandler = new Handler();
   
    private int progressStatus = 0;
	private ImageView imglogo;
	/**
	 * Static, so it is shared across instances; without the reset after each run, the next tap
	 * would return 110 on its first step and end at once.
	 */
	private static int myProgress;
    boolean isadshown = false;
    private InterstitialAd interstitial; //Ad ob
   
    private AppLovinInterstitialAdDialog interstitialAdDialog; //applovin ob
    
	public void beginYourTask() {
		
		// Messages and count are reset on each call, so each run starts at the first message.
		strMsgs = getResources().getStringArray(R.array.wifistr);
    	count = 0;
    	progressDialog = new ProgressDialog(this);
    	progressDialog.setCancelable(true);
    	progressDialog.setMessage(strMsgs[0]);
    	progressDialog.setTitle(getString(R.string.Loading));
    	progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    	progressDialog.setProgress(0);

    	progressDialog.setMax(100);
        progressDialog.show();
        progressStatus = 0;

    	
		new Thread(new Runnable() {
            // Sleeps one second per step and returns the shared total: from 0 it yields 10, 20 and
            // so on up to 100, about ten seconds.
            private int performTask() {
				try {

					Thread.sleep(1000);

					myProgress = myProgress+10;
					return myProgress;

				} catch (InterruptedException e) {
					while (true) {
						e.printStackTrace();
					}
				}

			}

			public void run() {
                while (progressStatus < 100) {
                      progressStatus = performTask();

                      progressDialog.setProgress(progressStatus);

                      // An exact match works only because progress moves in steps of 10 from 0;
                      // the fifth step gives 50.
                      if(progressStatus == 50)
                      {
                    	  WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
                          // Wi-Fi is switched back on here after onClick turned it off.
                          wifiManager.setWifiEnabled(true);
                      }
                      
                      changeMessage = new Runnable() {
                          public void run() {
                              // Ten steps can outnumber the messages; the guard keeps the index
                              // inside the array, leaving the last message shown.
                              if(count < strMsgs.length){
                                  progressDialog.setMessage(strMsgs[count]);
                              }
                          }
                      };

                      // Dialog text must change on the UI thread, so each update is posted there.
                      runOnUiThread(changeMessage);
                      ++count;
                }
                myHandler.post(new Runnable() {
                    public void run() {
                    	
                    	WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
                        // Off then on makes Wi-Fi reconnect; if Wi-Fi is already off, it is left
                        // off.
                        if(wifiManager.isWifiEnabled())
                        {
                        	wifiManager.setWifiEnabled(false);
                            wifiManager.setWifiEnabled(true);
                        }
                        
                        if(!isFinishing())
                        	AppLovinInterstitialAd.show(MainActivity.this);
                        progressDialog.dismiss();
                        // Tappable again only once this run has ended, so runs never overlap.
                        booster.setClickable(true);
                        // Both counters go back to 0 so the next tap starts a fresh ten-step run.
                        progressStatus=0;
                        myProgress=0;
                        
                    }
                });
              
            }
        }).start();
    }
	/**
	 * Must run after setContentView, since both views come from that layout.
	 */
	public void initialize()
	{
		booster = (Button)findViewById(R.id.wifiBoosterBttn);
		booster.setOnClickListener(MainActivity.this);
		booster.setBackgroundResource(R.drawable.notactive_button);
		imglogo = (ImageView)findViewById(R.id.logoImg);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.wifiBoosterBttn:
			// The active images are not set back after a run.
			booster.setBackgroundResource(R.drawable.active_button);
			imglogo.setBackgroundResource(R.drawable.wirless_active);
			// Stays disabled until the worker thread's run ends.
			booster.setClickable(false);
			WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
            wifiManager.setWifiEnabled(false);
            beginYourTask();

			break;
		}
		
	}
	
	@Override
    public void onBackPressed() {

        super.onBackPressed();
        
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		AppLovinSdk.initializeSdk(this);
		AppLovinInterstitialAd.isAdReadyToDisplay( this );

		 // A banner ad is requested into the layout's adView on each create.
		 AdView adView = (AdView)this.findViewById(R.id.adView);
	        AdRequest adRequest = new AdRequest.Builder().build();
	        adView.loadAd(adRequest);
	    
		initialize();
		
		
	}

	@Override
	protected void onDestroy() {
		// The run goes on to restore Wi-Fi; only its dialog goes with the screen.
		if(progressDialog != null)
			progressDialog.dismiss();
		super.onDestroy();
	}

	private boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		if (cm.getActiveNetworkInfo() == null) {
			return false;
		} else
			return true;
	}

	
}
