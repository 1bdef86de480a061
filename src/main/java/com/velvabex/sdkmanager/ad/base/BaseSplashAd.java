package com.velvabex.sdkmanager.ad.base;

import android.app.Activity;
import android.os.Bundle;

import com.velvabex.sdkmanager.event.EventManager;

/**
 * Error and close both end in mListener.onClosed, so a caller waiting to leave the splash
 * continues on either path.
 */
public abstract class BaseSplashAd extends BaseAd {
    public interface AdListener {
        /**
         * 启动页广告结束
         */
        void onClosed();
    }
    protected AdListener mListener;

    public abstract void show(Activity activity, AdListener listener);

    protected void onLoaded() {
        EventManager.sendEvent("krq_ad_splash_on_loaded", new Bundle());
    }

    protected void onShown() {
        EventManager.sendEvent("krq_ad_splash_on_shown", new Bundle());
    }

    protected void onError(int code, String message) {
        Bundle kv = new Bundle();
        kv.putInt("code", code);
        kv.putString("message", message);
        EventManager.sendEvent("krq_ad_splash_on_error", kv);
        // An error counts as the end of the splash for the listener, which is cleared so a close
        // that follows does not end it again.
        if (mListener != null) {
            mListener.onClosed();
            mListener = null;
        }
    }

    protected void onClicked() {
        EventManager.sendEvent("krq_ad_splash_on_clicked", new Bundle());
    }

    protected void onClosed() {
        EventManager.sendEvent("krq_ad_splash_on_closed", new Bundle());
        if (mListener != null) {
            mListener.onClosed();
        }
    }
}
