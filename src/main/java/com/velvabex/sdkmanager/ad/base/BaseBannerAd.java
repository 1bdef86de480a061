/*
 * Base for banner ads: subclasses place the ad with show, using gravity, size and margin, and
 * remove it with hide, calling the protected hooks as the ad loads, shows, is clicked, fails or
 * closes. Each hook sends one event to EventManager. Only onError carries data, an int code and a
 * message.
 */
package com.velvabex.sdkmanager.ad.base;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.velvabex.sdkmanager.event.EventManager;

public abstract class BaseBannerAd extends BaseAd {
    protected FrameLayout mAdContainer;

    public abstract void show(Activity activity, int gravity, int width, int height, int margin);
    public abstract void hide();

    protected void onLoaded() {
        EventManager.sendEvent("krq_ad_banner_on_loaded", new Bundle());
    }

    protected void onError(int code, String message) {
        Bundle kv = new Bundle();
        kv.putInt("code", code);
        kv.putString("message", message);
        EventManager.sendEvent("krq_ad_banner_on_error", kv);
    }

    protected void onClicked() {
        EventManager.sendEvent("krq_ad_banner_on_clicked", new Bundle());
    }

    protected void onShown() {
        EventManager.sendEvent("krq_ad_banner_on_shown", new Bundle());
    }

    protected void onClosed(){
        EventManager.sendEvent("krq_ad_banner_on_closed", new Bundle());
    }
}
