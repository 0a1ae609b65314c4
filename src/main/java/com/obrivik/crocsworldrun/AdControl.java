/*
 * Platform hooks for ads plus app and OS version strings.
 */
package com.obrivik.crocsworldrun;

public interface AdControl {

    void showAds(int show);
	void showRewardedVideo();
	boolean hasRewardedVideo();
	String getAppVersion();
	String getSystemVersion();
}
