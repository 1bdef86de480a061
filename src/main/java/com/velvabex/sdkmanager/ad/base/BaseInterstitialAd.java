/*
 * Base for interstitial ads: a subclass shows the ad with show and calls the protected hooks as it
 * loads, appears, is clicked, fails or closes. Each hook sends one event to EventManager, and only
 * the error event carries data.
 */
package com.velvabex.sdkmanager.ad.base;

import android.os.Bundle;

import com.velvabex.sdkmanager.event.EventManager;

public abstract class BaseInterstitialAd extends BaseAd {
    public abstract void show();

    protected void onLoaded() {
        EventManager.sendEvent("krq_ad_interstitial_on_loaded", new Bundle());
    }

    protected void onShown() {
        EventManager.sendEvent("krq_ad_interstitial_on_shown", new Bundle());
    }

    protected void onClicked() {
        EventManager.sendEvent("krq_ad_interstitial_on_clicked", new Bundle());
    }

    /**
     * Bundle keys are code and message, matching the other ad bases.
     */
    protected void onError(int code, String message) {
        Bundle kv = new Bundle();
        kv.putInt("code", code);
        kv.putString("message", message);
        EventManager.sendEvent("krq_ad_interstitial_on_error", kv);
    }

    protected void onClosed() {
        EventManager.sendEvent("krq_ad_interstitial_on_closed", new Bundle());
    }
}
