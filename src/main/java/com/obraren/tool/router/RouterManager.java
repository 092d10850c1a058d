/*
 * One shared instance asks ARouter for the AdCoreService implementation on every call; ARouter
 * must be initialised first, as App.onCreate does.
 */
package com.obraren.tool.router;

import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.AdCoreService;

public final class RouterManager {
    private static final RouterManager INSTANCE = new RouterManager();

    public static RouterManager getInstance() {
        return INSTANCE;
    }

    public AdCoreService getAdCoreService() {
        return ARouter.getInstance().navigation(AdCoreService.class);
    }
}
