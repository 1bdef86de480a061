/*
 * Base for rewarded video ads: a subclass stores the caller's listener in mListener when shown and
 * calls the hooks as the ad plays, each sending one named event to EventManager. onShownSuccess
 * and onGotReward set the played and reward flags. Whichever of onClosed or onError runs first
 * hands those flags to the listener and drops it, so the caller hears once.
 */
package com.velvabex.sdkmanager.ad.base;

import android.os.Bundle;

import com.velvabex.sdkmanager.KLog;
import com.velvabex.sdkmanager.event.EventManager;

import java.util.Locale;

public abstract class BaseRewardVideoAd extends BaseAd {
    public interface AdListener {
        /**
         * 激励视频播放完毕
         * @param bReward 是否有奖励
         * @param bPlayed 视频是否播放过
         * @param nEcpm 获得ecpm
         */
        void onResult(boolean bReward, boolean bPlayed, int nEcpm);
    }

    protected AdListener mListener;

    /**
     * Both flags start false and nothing in this class resets them, so a reused instance carries
     * them into its next result.
     */
    protected boolean mPlayed = false;
    protected boolean mReward = false;

    public abstract void show(AdListener listener);

    /**
     * 判断广告预备是否就绪
     * @return 是否就绪
     */
    public abstract boolean isReadyToShow();

    protected void onLoaded() {
        EventManager.sendEvent("krq_ad_reward_video_on_loaded", new Bundle());
    }

    protected void onShownSuccess() {
        mPlayed = true;
        EventManager.sendEvent("krq_ad_reward_video_on_shown", new Bundle());
    }

    protected void onGotReward() {
        mReward = true;
        EventManager.sendEvent("krq_ad_reward_video_got_reward", new Bundle());
    }

    protected void onClicked() {
        EventManager.sendEvent("krq_ad_reward_video_on_clicked", new Bundle());
    }

    protected void onError(int code, String message) {
        // Locale.CHINA fixes how %d is formatted; code 3 with message timeout logs as Error code:3
        // msg:timeout.
        KLog.d("RewardVideoAd", String.format(Locale.CHINA, "Error code:%d msg:%s", code, message));

        Bundle kv = new Bundle();
        kv.putInt("code", code);
        kv.putString("message", message);
        EventManager.sendEvent("krq_ad_reward_video_on_error", kv);

        // An error reports the flags gathered so far, with eCPM 0, and clears mListener so a
        // close that follows does not report again.
        if (mListener != null) {
            mListener.onResult(mReward, mPlayed, 0);
            mListener = null;
        }
    }

    protected void onClosed() {
        EventManager.sendEvent("krq_ad_reward_video_on_close", new Bundle());

        if (mListener != null) {
            // Unlike an error, a close reports the eCPM held in mEcpm; a watched, rewarded ad
            // gives onResult(true, true, mEcpm).
            mListener.onResult(mReward, mPlayed, mEcpm);
            mListener = null;
        }
    }
}
