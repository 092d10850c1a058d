/*
 * Runs App's real start-up under Robolectric and checks how the ActivityStateProvider handles
 * leaving and returning, either through MainActivity's lifecycle or through direct calls.
 * campaignUser stores the three preferences that decide a hot start. The assertions read the
 * static flags that HotStartUtils, AppActivityManager and MallProviderService are left with.
 */
package com.obraren.step_obraren.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.tool.router.service.IToolScreenService;
import com.obraren.tool.router.service.IToolWebFunctionService;
import com.obraren.tool.utils.PreferenceUtils;
import com.quavafen.stepaward.business.utils.HotStartUtils;
import com.quavafen.stepaward.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import unnamed.ActivityStateProvider;
import unnamed.AppActivityManager;
import unnamed.ToolScreenServiceProvider;
import unnamed.ToolWebFunctionServiceProvider;

@RunWith(RobolectricTestRunner.class)
public class MallProviderServiceTest {
    /** An activity whose name is in the service's filter list. */
    public static class LoginActivity extends Activity {
    }

    /**
     * The channel is written through the raw preferences file because PreferenceUtils has no
     * putString.
     */
    private static void campaignUser(boolean finishedGuide, int registerDay) {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", 0).edit()
                .putString("key_activity_channel", "campaign").commit();
        PreferenceUtils.putBoolean("key_finish_guide", finishedGuide);
        // 0 makes the next isRegisterDay call treat today as the register day; any past day number
        // makes it answer false.
        PreferenceUtils.putInt("key_register_day", registerDay);
    }

    /** Leaves the app from a started MainActivity and comes back to it. */
    private static void leaveAndReturn(ActivityController<MainActivity> main) {
        // Stopping the only started activity reports leaving, which must set hasLeftApp and clear
        // isHotStart.
        main.pause().stop();
        assertTrue(AppActivityManager.hasLeftApp);
        assertFalse(HotStartUtils.isHotStart);
        // Starting again after that stop reports the return.
        main.restart().start().resume();
    }

    @Test
    public void leavingAndReturningToMainActivityIsAHotStart() {
        campaignUser(true, 20200101);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(MallProviderService.isMainActivityVisible);
        // Set first, so the assertion after the leave shows that the leave is what clears it.
        HotStartUtils.isHotStart = true;
        leaveAndReturn(main);

        // A campaign user past the register day who has finished the guide gets the full hot
        // start, logged by all three helpers.
        assertTrue(HotStartUtils.isHotStart);
        assertTrue(HotStartUtils.fromMainActivity);
        assertFalse(HotStartUtils.fromSignPage);
        assertFalse(AppActivityManager.hasLeftApp);
        assertFalse(ShadowLog.getLogsForTag("HotStartUtils").isEmpty());
        assertFalse(ShadowLog.getLogsForTag("GuideRewardUtils").isEmpty());
        assertEquals(2, ShadowLog.getLogsForTag("AppQuitUtils").size());
    }

    @Test
    public void naturalUsersTheRegisterDayAndUnfinishedGuidesGetNoHotStart() {
        // Nothing is saved yet, so the first round is a natural user; each later round fails one
        // other condition.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        leaveAndReturn(main);
        campaignUser(true, 0);
        leaveAndReturn(main);
        campaignUser(false, 20200101);
        leaveAndReturn(main);
        assertFalse(HotStartUtils.isHotStart);
        // hasLeftApp stays set because none of the returns was handled as a hot start.
        assertTrue(AppActivityManager.hasLeftApp);
    }

    @Test
    public void filteredActivitiesAndAVisibleMainActivityAreNotHandled() {
        campaignUser(true, 20200101);
        ActivityStateProvider provider = ARouter.getInstance().navigation(ActivityStateProvider.class);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // LoginActivity is resumed, yet only MainActivity makes this flag true.
        assertFalse(MallProviderService.isMainActivityVisible);
        AppActivityManager.hasLeftApp = true;
        // A return to a filtered activity changes nothing.
        provider.onBackToApp(login);
        assertTrue(AppActivityManager.hasLeftApp);

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(MallProviderService.isMainActivityVisible);
        // With MainActivity visible, a return only clears that visibility flag; the next return is
        // handled and clears hasLeftApp.
        provider.onBackToApp(main);
        assertFalse(MallProviderService.isMainActivityVisible);
        assertTrue(AppActivityManager.hasLeftApp);
        provider.onBackToApp(main);
        assertFalse(AppActivityManager.hasLeftApp);
    }

    @Test
    public void toolServicesResolveThroughTheRouter() {
        // Both lookups need the route tables that ShadowDexFile lists under Robolectric.
        assertTrue(ARouter.getInstance().navigation(IToolScreenService.class) instanceof ToolScreenServiceProvider);
        assertTrue(ARouter.getInstance().navigation(IToolWebFunctionService.class) instanceof ToolWebFunctionServiceProvider);
    }
}
