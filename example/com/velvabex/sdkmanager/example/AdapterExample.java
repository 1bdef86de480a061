/*
 * Implements an ad adapter that supports only the reward video format over BaseAdAdapter, then
 * drives it from a Robolectric test as an app would. The app calls init first, then the user
 * settings, then each show method. Formats the adapter does not override fall back to
 * BaseAdAdapter's defaults: the splash close listener fires and the banner calls report nothing.
 * The pretend reward ad fires all its hooks synchronously inside show, so its result prints before
 * the banner line.
 */
package com.velvabex.sdkmanager.example;

import android.app.Activity;
import android.view.Gravity;

import com.velvabex.sdkmanager.KLog;
import com.velvabex.sdkmanager.ad.AdModels;
import com.velvabex.sdkmanager.ad.base.BaseAdAdapter;
import com.velvabex.sdkmanager.ad.base.BaseRewardVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An adapter for a pretend ad network, and the app's calls to it, with Robolectric as the Android
 * host. Run it with: mvn test -Pexample -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterExample {

    /**
     * The network supports the reward video only; every other format keeps the defaults.
     */
    static class PretendAdapter extends BaseAdAdapter {
        /**
         * One instance serves every showRewardVideoAd and isRewardVideoAdReady call.
         */
        private final PretendRewardVideoAd mRewardVideoAd = new PretendRewardVideoAd();

        @Override
        public void init(Activity activity, AdModels.AdConfig config) {
            KLog.d("PretendAdapter", "init");
        }

        @Override
        public void setUserId(String strUserId) {
            KLog.d("PretendAdapter", "user id " + strUserId);
        }

        @Override
        public void setAge(int nAge) {
            KLog.d("PretendAdapter", "age " + nAge);
        }

        @Override
        public void setPrivacyPolicyConsent(boolean bAgree) {
            KLog.d("PretendAdapter", "privacy policy consent " + bAgree);
        }

        @Override
        public void showRewardVideoAd(BaseRewardVideoAd.AdListener listener) {
            mRewardVideoAd.show(listener);
        }

        @Override
        public boolean isRewardVideoAdReady() {
            return mRewardVideoAd.isReadyToShow();
        }
    }

    /**
     * show calls the hooks one after another, as the network's callbacks would.
     */
    static class PretendRewardVideoAd extends BaseRewardVideoAd {
        @Override
        public void show(AdListener listener) {
            // The hooks below reach the app's listener only through mListener, so it must be set
            // before they fire; without it onClosed only sends its event.
            mListener = listener;
            onLoaded();
            onShownSuccess();
            onGotReward();
            // Set before onClosed because the close hook hands mEcpm to the listener, so the app
            // prints reward true, played true, eCPM 120. Set after the close, it would report 0.
            mEcpm = 120;
            onClosed();
        }

        @Override
        public boolean isReadyToShow() {
            return true;
        }
    }

    @Test
    public void run() {
        // setup() takes the activity through its lifecycle to the resumed state, so init and the
        // show calls get a live Activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseAdAdapter adapter = new PretendAdapter();
        adapter.init(activity, new AdModels.AdConfig());
        adapter.setUserId("user-42");
        adapter.setAge(30);
        adapter.setPrivacyPolicyConsent(true);
        // PretendAdapter keeps the splash default, which calls the close listener straight away,
        // so "splash: closed" prints here.
        adapter.showSplashAd(activity, () -> System.out.println("splash: closed"));
        System.out.println("reward video ready: " + adapter.isRewardVideoAdReady());
        // The listener receives reward, played and eCPM, and PretendRewardVideoAd calls it before
        // showRewardVideoAd returns.
        adapter.showRewardVideoAd((bReward, bPlayed, nEcpm) -> System.out.println(
                "reward video: reward " + bReward + ", played " + bPlayed + ", eCPM " + nEcpm));
        // Gravity.BOTTOM, a 320 by 50 size and a margin of 0 go to the default banner method,
        // which sends no event.
        adapter.showBannerAd(activity, Gravity.BOTTOM, 320, 50, 0);
        adapter.hideBannerAd();
        System.out.println("banner: shown and hidden, not supported so nothing happened");
    }
}
