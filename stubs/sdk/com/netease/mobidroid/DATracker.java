// Stand-in for the DA (Hubble) analytics SDK, which no registry serves. It keeps its configuration
// and logs the events handed to it; it uploads nothing (Oxpecker uploads the events itself).
package com.netease.mobidroid;

import android.app.Application;
import android.util.Log;

import java.util.Map;

public final class DATracker {
    private static DATracker instance;
    private final DAConfiguration configuration;

    private DATracker(DAConfiguration configuration) {
        this.configuration = configuration;
    }

    public static synchronized void enableWithConfiguration(Application application, DAConfiguration configuration) {
        if (instance == null) instance = new DATracker(configuration);
    }

    public static synchronized DATracker getInstance() {
        return instance;
    }

    public void trackEvent(String eventId, Map<String, String> attributes) {
        if (configuration.logEnabled) Log.d("DATracker", eventId + " " + attributes);
    }
}
