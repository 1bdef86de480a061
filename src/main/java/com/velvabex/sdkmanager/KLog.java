/*
 * Routes every debug message in the package to android.util.Log.
 */
package com.velvabex.sdkmanager;

import android.util.Log;

public class KLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
