package com.bravera.dorrizo.base;

import k.a.b;

public final class BaseApplication extends b {

    /**
     * Adds nothing to the superclass; onCreate only delegates to it.
     */
    @Override public void onCreate() {
        super.onCreate();
    }
}
