package com.xm.ark.adcore.core;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import unnamed.AdCoreService;

/**
 * Stand-in for the ad SDK's core service, which the app reaches through the router by
 * AdCoreService. It records that initialize ran, with its flag.
 */
@Route(path = "/adcore/provider/AdCoreService")
public class SceneAdCoreService implements AdCoreService {
    private static Boolean initializedWith;

    @Override
    public void initialize(Application application, boolean flag) {
        initializedWith = flag;
    }

    /** The flag of the last initialize call, or null before any. */
    public static Boolean getInitializedWith() {
        return initializedWith;
    }

    @Override
    public void init(Context context) {
    }
}
