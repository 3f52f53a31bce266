/*
 * Application class that gives Dagger's Android support its component, built from DiModule,
 * NetworkModule, ApiModule and this application object; onCreate adds nothing beyond what
 * DaggerApplication already does.
 */
package com.bravera.dorrizo.base;

import app.data.ApiModule;
import app.data.AppComponent;
import app.data.DiModule;
import app.inject.network.NetworkModule;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

public final class BaseApplication extends DaggerApplication {

    @Override public void onCreate() {
        super.onCreate();
    }

    /** Builds the app's object graph; DaggerApplication injects this application through it. */
    @Override protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return new AppComponent(new DiModule(), new NetworkModule(), new ApiModule(), this, null);
    }
}
