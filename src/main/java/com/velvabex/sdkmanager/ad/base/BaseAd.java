package com.velvabex.sdkmanager.ad.base;

public abstract class BaseAd {
    /**
     * The ad's eCPM, set by a network's subclass once known; 0 until then.
     */
    protected int mEcpm = 0;
}
