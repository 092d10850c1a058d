/*
 * Utils.init runs first because PreferenceUtils and the other helpers reach the app through
 * Utils.getApp(), and ARouter.init must come before every navigation call below. The hooks then
 * run in the order preInit, onCreate and later delayInit. The lifecycle callbacks turn a count of
 * started activities into leave and return events for the provider.
 */
package com.obraren.step_obraren.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;

import unnamed.ActivityStateProvider;

/**
 * The app's start: it drives StepApplication's hooks and reports the activity lifecycle to the
 * ActivityStateProvider that the router finds.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // utilcodex starts itself from its manifest's provider, which this build does not merge.
        Utils.init(this);
        ARouter.init(this);
        StepApplication launcher = new StepApplication();
        launcher.preInit(this);
        // True only in the process whose name equals the package name, which is the app's default
        // process.
        launcher.onCreate(this, getPackageName().equals(getProcessName()));
        registerActivityLifecycleCallbacks(
                new ActivityStateCallbacks(ARouter.getInstance().navigation(ActivityStateProvider.class)));
        // Posting defers delayInit until the main thread has finished the work already queued,
        // including the rest of this start-up.
        new Handler(Looper.getMainLooper()).post(() -> launcher.delayInit(this));
    }

    /**
     * Passes creations and destructions on; the user leaves the app when its last started activity
     * stops, and comes back when one starts again after that.
     */
    private static final class ActivityStateCallbacks implements ActivityLifecycleCallbacks {
        private final ActivityStateProvider provider;
        /**
         * Counts activities between onActivityStarted and onActivityStopped; 0 means none is
         * visible.
         */
        private int startedCount;
        /**
         * Stays false until the first leave, so the very first start at launch reports no return.
         */
        private boolean left;

        ActivityStateCallbacks(ActivityStateProvider provider) {
            this.provider = provider;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            provider.onActivityCreated(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The count is compared before it is raised: after the last stop, the next start takes
            // it from 0 to 1 with left set, and that reports a return.
            if (startedCount++ == 0 && left) {
                left = false;
                provider.onBackToApp(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // On a page change the next activity starts before the last one stops, so the count
            // goes 1, 2, 1 and leaving is never reported.
            if (--startedCount == 0) {
                left = true;
                provider.onLeaveApp(activity);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            provider.onActivityDestroyed(activity);
        }
    }
}
