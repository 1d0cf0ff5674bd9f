package com.mibezo.beadette.ui.application;

import com.orm.SugarContext;

import dagger.hilt.android.HiltAndroidApp;

/**
 * The Hilt application: its generated base builds the application component, and this class
 * opens Sugar's database for the model classes.
 */
@HiltAndroidApp
public class BeadetteApplication extends Hilt_BeadetteApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        SugarContext.init(this);
    }

    @Override
    public void onTerminate() {
        SugarContext.terminate();
        super.onTerminate();
    }
}
