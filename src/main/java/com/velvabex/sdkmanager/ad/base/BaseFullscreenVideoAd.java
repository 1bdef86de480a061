/*
 * Base for full-screen video ads: subclasses report readiness through isReadyToShow, play through
 * show and call the hooks as the ad moves on. Each hook sends one named event to EventManager.
 * Unlike the reward base, none of these hooks reads mListener, so a subclass that takes a listener
 * must answer it itself.
 */
package com.velvabex.sdkmanager.ad.base;

import android.os.Bundle;

import com.velvabex.sdkmanager.event.EventManager;

public abstract class BaseFullscreenVideoAd extends BaseAd {
    public interface AdListener{
        /**
         * 插屏广告视频播放完毕
         */
        void onResult(boolean bClosed, int nEcpm);
    }

    protected AdListener mListener;

    public abstract void show();
    /**
     * 显示插屏全屏广告
     * @param listener 插屏回调
     */
    public void show(AdListener listener){

    }

    /**
     * 判断广告预备是否就绪
     * @return 是否就绪
     */
    public abstract boolean isReadyToShow();

    protected void onLoaded() {
        EventManager.sendEvent("krq_ad_fullscreen_video_on_loaded", new Bundle());
    }

    protected void onShown() {
        EventManager.sendEvent("krq_ad_fullscreen_video_on_shown", new Bundle());
    }

    protected void onClicked() {
        EventManager.sendEvent("krq_ad_fullscreen_video_on_clicked", new Bundle());
    }

    /**
     * The event bundle holds the error under the keys code and message.
     */
    protected void onError(int code, String message) {
        Bundle kv = new Bundle();
        kv.putInt("code", code);
        kv.putString("message", message);
        EventManager.sendEvent("krq_ad_fullscreen_video_on_error", kv);
    }

    protected void onClosed() {
        EventManager.sendEvent("krq_ad_fullscreen_video_on_closed", new Bundle());
    }
}
