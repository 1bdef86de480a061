package com.velvabex.sdkmanager.event;

import android.os.Bundle;

import com.velvabex.sdkmanager.KLog;

/**
 * Every ad hook reports here; each event goes to the log as its name followed by its extras.
 */
public class EventManager {
    public static void sendEvent(String event, Bundle kv) {
        KLog.d("EventManager", event + " " + kv);
    }
}
