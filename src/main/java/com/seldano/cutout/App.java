package com.seldano.cutout;

import android.app.Application;
import android.content.Context;

import cn.bmob.v3.Bmob;

/**
 * Application class named in the manifest. It keeps the instance for the ad SDK's init and
 * starts the backend before the launch screen's first query.
 */
public class App extends Application {
    private static App application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        Bmob.initialize(this, "YOUR_BMOB_APP_ID");
    }

    public static Context getApplication() {
        return application;
    }
}
