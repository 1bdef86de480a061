package com.velvabex.sdkmanager.ad;

public class AdModels {
    /**
     * The config handed to an adapter's init.
     */
    public static class AdConfig {
    }
}
