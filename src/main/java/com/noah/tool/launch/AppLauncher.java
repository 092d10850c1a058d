/*
 * Subclasses supply the ad parameters and the preInit and onThreadStart work; onCreate feeds those
 * parameters to ooOo0oO.init, and delayInit does nothing unless a subclass overrides it.
 */
package com.noah.tool.launch;

import android.app.Application;

import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.core.ooOo0oO;

/**
 * Start-up hooks that the Application drives: preInit first, then onCreate, which starts the ad SDK
 * with getSceneAdParams, and delayInit once start-up is over.
 */
public abstract class AppLauncher {

    public void onCreate(Application application, boolean isMainProcess) {
        // isMainProcess is ignored here, so ooOo0oO.init runs in every process that calls this.
        ooOo0oO.init(application, getSceneAdParams(application));
    }

    public void delayInit(Application application) {
    }

    public abstract void preInit(Application application);

    public abstract void onThreadStart(String threadName);

    public abstract SceneAdParams getSceneAdParams(Application application);
}
