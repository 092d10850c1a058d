/*
 * Checks what App's real start-up leaves behind under Robolectric: the parameters handed to
 * ooOo0oO, the login token set through EventBus events, and how a saved campaign channel changes
 * those parameters and whether delayInit creates the notification channel.
 */
package com.obraren.step_obraren.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.os.Looper;

import com.quavafen.stepaward.business.event.LoginEvent;
import com.quavafen.stepaward.business.net.bean.account.LoginResultBean;
import com.quavafen.stepaward.module.logout.BeforeLogoutHandler;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.notify.NotifyManager;
import com.xm.ark.adcore.core.SceneAdCoreService;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.core.ooOo0oO;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class StartupHooksTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Written through the raw preferences file because PreferenceUtils has no putString; commit
     * saves at once.
     */
    private static void saveActivityChannel(String channel) {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", 0).edit()
                .putString("key_activity_channel", channel).commit();
    }

    private NotificationManager notifications() {
        return app.getSystemService(NotificationManager.class);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void startUpInitialisesTheAdCoreHandsOverItsParametersAndSetsUpNotifications() throws Exception {
        assertEquals(Boolean.FALSE, SceneAdCoreService.getInitializedWith());
        // No campaign channel is saved yet, so the channel value is the manifest's "1" and the
        // user-type values are a natural user's; the third test shows them flip.
        SceneAdParams params = ooOo0oO.getParams();
        assertEquals("greathit", params.get("oo00OOOo"));
        assertEquals(MainActivity.class, params.get("O00OOO"));
        assertEquals(BeforeLogoutHandler.class, params.get("oOoo0oo0"));
        assertEquals(0, params.get("o00o00Oo"));
        assertEquals("1", params.get("oOOOoOo0"));
        assertEquals("2.0.1", params.get("oO00o0o"));
        assertEquals(201, params.get("o0OOOO0o"));
        assertEquals(0, params.get("ooOOOOoo"));
        assertEquals("猜歌达人", params.get("o000O00"));
        assertEquals("com.solvotor.shortvideo.greathit 2.0.1 201", params.get("oOO"));
        assertEquals(0, params.get("oO0oOO0O"));
        assertEquals(1, params.get("ooOO"));
        ((Runnable) params.get("ooO0O0oO")).run();
        // The Supplier builds the common parameters on demand; its channel and version fields
        // match what NetParams puts in.
        JSONObject common = ((Supplier<JSONObject>) params.get("oOO0OOo")).get();
        assertEquals("1", common.getString("channel"));
        assertEquals("2.0.1", common.getString("version"));

        // delayInit runs from the main looper after start-up; this user came through a campaign.
        saveActivityChannel("campaign");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(notifications().getNotificationChannel(NotifyManager.CHANNEL_ID));
    }

    @Test
    public void loginHandsTheTokenToTheAdSdkAndLogoutAnEmptyOne() {
        LoginResultBean login = new LoginResultBean();
        login.setToken("token-1");
        EventBus.getDefault().post(new LoginEvent(3, login));
        assertEquals("token-1", ooOo0oO.getAccessToken());

        // A what-3 event whose data is no LoginResultBean, and an event with another what, both
        // leave the token alone.
        EventBus.getDefault().post(new LoginEvent(3, "not a login result"));
        EventBus.getDefault().post(new LoginEvent(5, login));
        assertEquals("token-1", ooOo0oO.getAccessToken());

        // What 4 with no data clears the token to an empty string.
        EventBus.getDefault().post(new LoginEvent(4, null));
        assertEquals("", ooOo0oO.getAccessToken());
    }

    @Test
    public void channelAndUserTypeDecideTheParametersAndNotifications() {
        // Running delayInit while no campaign channel is saved creates no notification channel.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(notifications().getNotificationChannel(NotifyManager.CHANNEL_ID));

        saveActivityChannel("7");
        // A new StepApplication reads the channel saved just before, so "7" wins over the manifest
        // and the two user-type values swap.
        SceneAdParams params = new StepApplication().getSceneAdParams(app);
        assertEquals("7", params.get("oOOOoOo0"));
        assertEquals(0, params.get("ooOO"));
        assertEquals(1, params.get("ooOOOOoo"));
        new StepApplication().delayInit(app);
        assertNotNull(notifications().getNotificationChannel(NotifyManager.CHANNEL_ID));
    }
}
