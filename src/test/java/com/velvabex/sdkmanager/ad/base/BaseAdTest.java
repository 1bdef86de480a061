/*
 * Tests the base ad classes by building minimal anonymous subclasses and calling their hooks
 * directly, as a network's callbacks would. Listener calls are recorded as strings in results.
 * Events and error lines are read back from Robolectric's ShadowLog by tag, where EventManager
 * logs each event as its name and Bundle. Because logs are compared as exact lists, each test
 * needs a log holding only its own entries.
 */
package com.velvabex.sdkmanager.ad.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.velvabex.sdkmanager.ad.AdModels;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseAdTest {
    /**
     * Listeners append one string per call here, so both the order and the count of calls are
     * checked.
     */
    private final List<String> results = new ArrayList<>();

    /**
     * Returns only the message text, in logging order, so assertions can compare whole lists.
     */
    private static List<String> logs(String tag) {
        List<String> msgs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            msgs.add(item.msg);
        }
        return msgs;
    }

    /** The events of loaded, shown, clicked, error (2, "expired") and closed, in that order. */
    private static void assertFiveEvents(String prefix) {
        // Compares the entire EventManager log, so any extra or missing event fails. The error's
        // code and message appear as Bundle extras.
        assertEquals(Arrays.asList(prefix + "on_loaded Bundle[{}]", prefix + "on_shown Bundle[{}]",
                prefix + "on_clicked Bundle[{}]", prefix + "on_error Bundle[{code=2, message=expired}]",
                prefix + "on_closed Bundle[{}]"), logs("EventManager"));
    }

    @Test
    public void adapterDefaultsAnswerEveryFormat() {
        // Only the four abstract setup methods are supplied, so every show and ready call below
        // exercises BaseAdAdapter's defaults.
        BaseAdAdapter adapter = new BaseAdAdapter() {
            public void init(Activity activity, AdModels.AdConfig config) {}
            public void setUserId(String strUserId) {}
            public void setAge(int nAge) {}
            public void setPrivacyPolicyConsent(boolean bAgree) {}
        };
        // A null activity and the zero and one sizes show that the defaults do not use these
        // arguments.
        adapter.showSplashAd(null, () -> results.add("splash closed"));
        adapter.showRewardVideoAd((r, p, e) -> results.add(r + " " + p + " " + e));
        adapter.showInterstitialAd();
        adapter.showFullscreenVideoAd();
        adapter.showFullscreenVideoAd((c, e) -> results.add("fullscreen"));
        adapter.showBannerAd(null, 0, 1, 1, 0);
        adapter.hideBannerAd();
        adapter.showNativeAd(null, 0, 1, 1, 0);
        adapter.hideNativeAd();
        // The splash default calls its close listener, and the reward default reports no reward,
        // not played and eCPM 0. The fullscreen listener is never called.
        assertEquals(Arrays.asList("splash closed", "false false 0"), results);
        assertTrue(adapter.isRewardVideoAdReady() && adapter.isFullscreenVideoAdReady());
        // The defaults send no events, because no ad object's hooks run.
        assertTrue(logs("EventManager").isEmpty());
    }

    @Test
    public void splashErrorAndCloseBothEndTheSplash() {
        BaseSplashAd ad = new BaseSplashAd() {
            public void show(Activity activity, AdListener listener) {
                // Stores the listener so the hooks can reach it; nothing is displayed.
                mListener = listener;
            }
        };
        ad.show(null, () -> results.add("closed"));
        ad.onLoaded();
        ad.onShown();
        ad.onClicked();
        // An error followed by a close yields a single "closed" entry, so the listener is notified
        // once per show.
        ad.onError(2, "expired");
        ad.onClosed();
        assertFiveEvents("krq_ad_splash_");
        // Showing again with a new listener re-arms the close, which then reaches the second
        // listener.
        ad.show(null, () -> results.add("closed again"));
        ad.onClosed();
        assertEquals(Arrays.asList("closed", "closed again"), results);
    }

    @Test
    public void rewardVideoErrorOrCloseReportsOnce() {
        BaseRewardVideoAd ad = new BaseRewardVideoAd() {
            public void show(AdListener listener) {
                mListener = listener;
            }

            public boolean isReadyToShow() {
                return true;
            }
        };
        ad.show((r, p, e) -> results.add(r + " " + p + " " + e));
        ad.onLoaded();
        ad.onShownSuccess();
        ad.onGotReward();
        ad.onClicked();
        // The error reports the result at once, with eCPM still 0. The later close with mEcpm 35
        // adds nothing to results.
        ad.onError(2, "expired");
        ad.mEcpm = 35;
        ad.onClosed();
        // The second show has no onGotReward or onShownSuccess, yet its close reports true true
        // 35. The reward and played flags stay from the first show, while the eCPM is read at
        // close time.
        ad.show((r, p, e) -> results.add(r + " " + p + " " + e));
        ad.onClosed();
        // Further closes and the late error still send events and log lines, but reach no
        // listener.
        ad.onClosed();
        ad.onError(3, "late");
        assertEquals(Arrays.asList("true true 0", "true true 35"), results);
        // Each onError writes its code and message under the RewardVideoAd tag, even after the
        // result has been reported.
        assertEquals(Arrays.asList("Error code:2 msg:expired", "Error code:3 msg:late"), logs("RewardVideoAd"));
        String p = "krq_ad_reward_video_";
        assertEquals(Arrays.asList(p + "on_loaded Bundle[{}]", p + "on_shown Bundle[{}]",
                p + "got_reward Bundle[{}]", p + "on_clicked Bundle[{}]",
                p + "on_error Bundle[{code=2, message=expired}]", p + "on_close Bundle[{}]",
                p + "on_close Bundle[{}]", p + "on_close Bundle[{}]", p + "on_error Bundle[{code=3, message=late}]"),
                logs("EventManager"));
    }

    @Test
    public void hooksWithoutListenerOnlySendEvents() {
        BaseSplashAd splash = new BaseSplashAd() {
            public void show(Activity activity, AdListener listener) {}
        };
        // No show was called, so no listener is set; the splash hooks only send their two events.
        splash.onError(1, "no fill");
        splash.onClosed();
        BaseRewardVideoAd ad = new BaseRewardVideoAd() {
            public void show(AdListener listener) {
                mListener = listener;
            }

            public boolean isReadyToShow() {
                return false;
            }
        };
        ad.onError(1, "no fill");
        ad.onClosed();
        // A close after show reports no reward, not played and eCPM 0, since no reward or shown
        // hook ran.
        ad.show((r, p, e) -> results.add(r + " " + p + " " + e));
        ad.onClosed();
        assertEquals(Arrays.asList("false false 0"), results);
        // Two splash events, two reward events without a listener and one close after show make
        // five.
        assertEquals(5, logs("EventManager").size());
    }

    @Test
    public void fullscreenVideoSendsItsEvents() {
        BaseFullscreenVideoAd ad = new BaseFullscreenVideoAd() {
            public void show() {}

            public boolean isReadyToShow() {
                return true;
            }
        };
        // The anonymous subclass overrides only the no-argument show, and none of the hooks below
        // call the listener passed here.
        ad.show((c, e) -> results.add("result"));
        ad.onLoaded();
        ad.onShown();
        ad.onClicked();
        ad.onError(2, "expired");
        ad.onClosed();
        assertFiveEvents("krq_ad_fullscreen_video_");
        // The fullscreen hooks send events but produce no listener result.
        assertTrue(results.isEmpty());
    }

    @Test
    public void interstitialSendsItsEvents() {
        BaseInterstitialAd ad = new BaseInterstitialAd() {
            public void show() {}
        };
        // No show is needed, since these hooks only send events.
        ad.onLoaded();
        ad.onShown();
        ad.onClicked();
        ad.onError(2, "expired");
        ad.onClosed();
        assertFiveEvents("krq_ad_interstitial_");
    }

    @Test
    public void bannerSendsItsEvents() {
        BaseBannerAd ad = new BaseBannerAd() {
            public void show(Activity activity, int gravity, int width, int height, int margin) {}
            public void hide() {}
        };
        ad.onLoaded();
        ad.onShown();
        ad.onClicked();
        ad.onError(2, "expired");
        ad.onClosed();
        assertFiveEvents("krq_ad_banner_");
    }

    @Test
    public void nativeSendsItsEventsApartFromBanner() {
        BaseNativeAd ad = new BaseNativeAd() {
            public void show(Activity activity, int gravity, int width, int height, int margin) {}
            public void hide() {}
        };
        ad.onLoaded();
        ad.onShown();
        ad.onClicked();
        ad.onError(2, "expired");
        ad.onClosed();
        // The prefix differs from the banner's, so native and banner events stay apart in the log.
        assertFiveEvents("krq_ad_native_");
    }
}
