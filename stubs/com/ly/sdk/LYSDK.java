package com.ly.sdk;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the LY SDK's entry point: it keeps the activity the game hands it and answers that activity's
 * application.
 */
public class LYSDK {
    private static final LYSDK instance = new LYSDK();
    private Activity activity;

    public static LYSDK getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        Log.i("LYSDK", "init " + activity);
        this.activity = activity;
    }

    public Application getApplication() {
        Log.i("LYSDK", "getApplication activity=" + activity);
        return activity == null ? null : activity.getApplication();
    }
}
