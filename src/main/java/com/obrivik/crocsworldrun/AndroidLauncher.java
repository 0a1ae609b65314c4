package com.obrivik.crocsworldrun;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Arrays;
import java.util.List;

/**
 * libGDX host activity. It embeds the game view under a bottom AdMob banner and forwards AdControl
 * calls to the UI thread through the handler.
 */
public class AndroidLauncher extends AndroidApplication implements AdControl {
	Activity MainActivity;
	protected AdView adView;
	InterstitialAd admobInterstitial;
	boolean hasInterstitial;
	/**
	 * These codes double as showAds arguments, so the game's values must stay in step with them.
	 */
	private final int SHOW_INTERSTITIAL = 2;
	private final int SHOW_REWARDED = 3;
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;

	// Runs the ad view changes on the UI thread
	protected Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// The handler is created while the activity is being constructed, so it is bound to
			// the main looper and these view changes run on the UI thread.
			switch(msg.what)
			{
				case HIDE_ADS:
					adView.setVisibility(View.GONE);
					Gdx.app.log("ads Message", "hide");
					break;
				case SHOW_ADS:
					adView.setVisibility(View.VISIBLE);
					Gdx.app.log("showAds","");
					break;
				case SHOW_INTERSTITIAL:
					// The interstitial is null until its load callback fires, and again after a
					// load failure or once it has been shown (an ad shows only once) until the next
					// load answers. A request made then only logs.
					if (admobInterstitial != null) {
						admobInterstitial.show(MainActivity);
						admobInterstitial = null;
						hasInterstitial = false;
						requestNewAdmobInterstitial();
					}
					Gdx.app.log("Interstitial","End");
					break;
				case SHOW_REWARDED:
					if (admobInterstitial != null) {
						admobInterstitial.show(MainActivity);
						admobInterstitial = null;
						hasInterstitial = false;
						requestNewAdmobInterstitial();
					}
					Gdx.app.log("Rewarded","End");
					break;
			}
		}
	};

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RelativeLayout layout = new RelativeLayout(this);
		// This must run before setContentView, which comes at the end of onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		View gameView = initializeForView(new MyGdxGame(this), config);
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		List<String> testDeviceIds = Arrays.asList("B3EEABB8EE11C2BE770B684D95219ECB", "E9B0476E9716091B3EFBC28C505F5664");
		RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
		// This is set before the first loadAd, so the listed devices get test ads.
		MobileAds.setRequestConfiguration(requestConfiguration);
		adView.setAdUnitId("ca-app-pub-3763168105057641/5535441365");
		adView.loadAd(new AdRequest.Builder().build());
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Code to be executed when an ad finishes loading.
				Gdx.app.log("admob", "onAdLoaded!");

			}

			@Override
			public void onAdOpened() {
				// Code to be executed when the ad is displayed.
			}

			public void onAdLeftApplication() {
				// Code to be executed when the user has left the app.
			}

			@Override
			public void onAdClosed() {
				// Code to be executed when the user is about to return
				// to the app after tapping on an ad.
			}

			public void onAdFailedToLoad(int errorCode) {
				// Code to be executed when an ad request fails.
			}
		});

		// The game view is added first, so the banner added later draws on top of it.
		layout.addView(gameView);
		layout.setPadding(0,1,0,0);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// This pins the banner to the bottom edge, centred.
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);

		// Add the admobView to the layout
		layout.addView(adView, params);
		requestNewAdmobInterstitial();

		setContentView(layout);
		// The handler reads this when it shows the interstitial.
		MainActivity=this;
	}
	
	@Override
	public void showAds(int show) {
		Gdx.app.log("Android","showAds:" + show);

		// Handles the banner ad and the interstitial
		if (show==HIDE_ADS){
            handler.sendEmptyMessage(HIDE_ADS);

		}else if (show==SHOW_ADS){
            handler.sendEmptyMessage(SHOW_ADS);

		}else if (show==SHOW_INTERSTITIAL) {
            handler.sendEmptyMessage(SHOW_INTERSTITIAL);
        }
	}


	@Override
	public void onBackPressed() {

	}
	
	
	@Override
	public void onStart()
	{
		super.onStart(); 
	}
	
	@Override
	public void onResume()
	{
		super.onResume(); 
	}
	
	@Override
	public void onPause()
	{
		super.onPause(); 
	}
	
	@Override
	public void onStop()
	{
		super.onStop(); 
	}

	@Override
	public void onDestroy()
	{ 
		adView.destroy();
		super.onDestroy(); 
	} 
	
	
	private void requestNewAdmobInterstitial() {
		// Each interstitial is loaded here, from onCreate and after each show. Its outcome feeds
		// hasInterstitial, which hasRewardedVideo reports.
		InterstitialAd.load(this,"ca-app-pub-3763168105057641/3427797557", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
				admobInterstitial = interstitialAd;
				hasInterstitial=true;
				Gdx.app.log("Interstitial:","onAdLoaded");
			}

			@Override
			public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
				Gdx.app.log("Interstitial",loadAdError.toString());
				admobInterstitial = null;
				hasInterstitial=false;
			}
		});
	}
	/**
	 * Shows the loaded interstitial in place of a rewarded video
	 */
	@Override
	public void showRewardedVideo(){
		handler.sendEmptyMessage(SHOW_REWARDED);
	}
	@Override
	public boolean hasRewardedVideo(){
		// This is true only after the interstitial has loaded, and false after a load failure or
		// once it has been shown, until the next load answers.
		return hasInterstitial;
	}

	@Override
	public String getAppVersion() {


		PackageInfo pInfo = null;
		try {
			pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
			String version = pInfo.versionName;
			// This returns the numeric version code as text, not the version name, or "N/A" if the
			// package lookup fails.
			return  "" + pInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "N/A";
		}
	}

	@Override
	public String getSystemVersion() {

		return Build.VERSION.RELEASE;
	}





} // Class AndroidLauncher
