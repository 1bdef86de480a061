/*
 * Defines what an ad network integration must provide: the four abstract methods take the
 * Activity, config, user id, age and privacy consent, while each show, hide and readiness method
 * has a default. A subclass overrides only the formats it supports. The defaults still answer
 * callers: the splash listener is closed at once, and both readiness checks report true.
 */
package com.velvabex.sdkmanager.ad.base;

import android.app.Activity;

import com.velvabex.sdkmanager.ad.AdModels;

public abstract class BaseAdAdapter {

    public abstract void init(Activity activity, AdModels.AdConfig config);

    public abstract void setUserId(String strUserId);

    public abstract void setAge(int nAge);

    public abstract void setPrivacyPolicyConsent(boolean bAgree);

    public void showSplashAd(Activity activity, BaseSplashAd.AdListener listener) {
        listener.onClosed();
    }

    public void showInterstitialAd() {

    }

    public void showFullscreenVideoAd() {
        
    }

    public void showFullscreenVideoAd(BaseFullscreenVideoAd.AdListener listener){

    }

    public void showRewardVideoAd(BaseRewardVideoAd.AdListener listener) {
        // Default result is no reward, not played and eCPM 0, so a caller waiting on the result is
        // answered at once.
        listener.onResult(false, false, 0);
    }

    public void showBannerAd(Activity activity, int gravity, int width, int height, int margin){

    }

    public void hideBannerAd(){

    }

    public void showNativeAd(Activity activity, int gravity, int width, int height, int margin){

    }

    public void hideNativeAd(){

    }

    public boolean isRewardVideoAdReady() {
        return true;
    }

    public boolean isFullscreenVideoAdReady() {
        return true;
    }
}
