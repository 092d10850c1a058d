/*
 * Hooks into the app launcher's lifecycle. It registers a login listener, starts the ad core
 * through the router before other setup, and enables notifications later for non-natural users.
 * getSceneAdParams assembles the ad SDK's parameter object from app, channel, user and bucket
 * values. The nested listener keeps the ad core's stored token in step with login and logout
 * events from the default EventBus.
 */
package com.obraren.step_obraren.application;

import android.app.Application;

import com.noah.tool.launch.AppLauncher;
import com.qq.e.R;
import com.quavafen.stepaward.business.event.LoginEvent;
import com.quavafen.stepaward.business.net.bean.account.LoginResultBean;
import com.quavafen.stepaward.business.utils.ActionUtils;
import com.quavafen.stepaward.module.logout.BeforeLogoutHandler;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.notify.NotifyManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.core.ooOo0oO;
import com.obraren.tool.bucket.BucketManager;
import com.obraren.tool.network.NetParams;
import com.obraren.tool.router.RouterManager;
import com.obraren.tool.utils.AppUtils;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdCoreService;
import unnamed.AppInfoUtils;
import unnamed.ChannelUtils;
import unnamed.UserTypeUtils;

public class StepApplication extends AppLauncher {

    @Override
    public void onCreate(Application application, boolean isMainProcess) {
        super.onCreate(application, isMainProcess);
        // A new listener instance is registered on every call, in every process, because
        // registration happens before the main-process check.
        EventBus.getDefault().register(new LoginEventListener());

        if (!isMainProcess) {
            initCore(application);
        }
    }

    @Override
    public void preInit(Application application) {
        // If either the application or the router's ad core service is null, initialization is
        // skipped silently and no error is raised.
        if (application != null) {
            AdCoreService adCore = RouterManager.getInstance().getAdCoreService();
            if (adCore != null) {
                adCore.initialize(application, false);
            }
        }
    }

    @Override
    public void delayInit(Application application) {
        // The parent's delayed setup runs first. Notifications then start only for non-natural
        // users, the same user check that gates hot-start handling in MallProviderService.
        super.delayInit(application);
        if (!UserTypeUtils.isNaturalUser()) {
            NotifyManager.INSTANCE.init(application);
        }
    }

    @Override
    public void onThreadStart(String threadName) {

    }

    @Override
    public SceneAdParams getSceneAdParams(Application application) {
        // The whole parameter object is built in one chain and finished by oOOOo00. o00o00Oo
        // receives 0 when AppUtils.isEnabled() is true and 1 otherwise, and ooOO receives 1 only
        // when the channel equals "1". The two lambdas defer ActionUtils.execute and
        // NetParams.getCommonParams until the SDK invokes them, rather than running them at build
        // time. O00OOO is set twice, both times with MainActivity.
        return SceneAdParams.builder()
                .oo00OOOo(AppUtils.getAppCode())
                .O00OOO(MainActivity.class)
                .oOoo0oo0(BeforeLogoutHandler.class)
                .o00o00Oo(AppUtils.isEnabled() ? 0 : 1)
                .o0O0O0OO("")
                .oOooOoo("")
                .oOOOoOo0(ChannelUtils.getChannel(application))
                .oO00o0o("2.0.1")
                .o0OOOO0o(201)
                .ooOOOOoo(UserTypeUtils.getUserFlag())
                .o000O00(application.getResources().getString(R.string.app_name))
                .o0OoOOoO("")
                .ooO0o00O(AppUtils.getAppCode())
                .oOO(AppInfoUtils.getInfo())
                .oOO00O0O("YOUR_WX_APP_ID")//微信AppID
                .oo0oOoOo("YOUR_APP_ID_1")
                .ooOo0oO("YOUR_APP_ID_2")
                .o000O0O0("")
                .oO0oOO0O(BucketManager.getInstance().getBucket())
                .o0O0o00O("")
                .ooO0O0oO(() -> ActionUtils.execute("_", application))
                .oOO0OOo(() -> NetParams.getCommonParams(application))
                .oooO0Oo0(false)
                .O00OO0("YOUR_APP_ID_3")
                .ooo0oooo("")
                .ooO00oOO("")
                .oOooOooO("")
                .oO0Oo0o0("")
                .oOO000Oo("")
                .oOOO0o("")
                .o000Oo("")
                .oOoOOoOo("")
                .ooO0O000("")
                .oo0oo0oO("")
                .oo00OO0o("")
                .ooooO0Oo(true)
                .oOO0OO("\u70b9\u51fb\u9886\u53d6\u63d0\u73b0\u7ea2\u5305")
                .o000oOoO(true)
                .oOooOooo(true)
                .oOo00OOo("MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBALyxMfPpNma9/uJRo0vWI1wrKIa7Gb5pTwqt5A9DPKGPGHP67iD4Vhde1Vx7ltuiBpjdj/ZT79bU5ut1lSGnSj0CAwEAAQ==")
                .ooO0o0o("")
                .oOooO000("YOUR_APP_ID_4")
                .o0O0O00o("")
                .O0O000O(true)
                .O00OOO(MainActivity.class)
                .oO00oOOo(Collections.singletonList("1"))
                .ooOO(ChannelUtils.getChannel(application).equals("1") ? 1 : 0)
                .oOOOo00();
    }

    /**
     * This class is static, so the registered listener holds no reference to the launcher
     * instance.
     */
    public static final class LoginEventListener {
        /**
         * EventBus delivers these events on the main thread, whichever thread posted them.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void handleLogInOut(LoginEvent event) {
            if (event == null) {
                return;
            }
            switch (event.getWhat()) {
                case 3: //登录成功
                    // The token is forwarded only when the payload is a LoginResultBean. Any other
                    // payload with code 3 is ignored.
                    if (event.getData() instanceof LoginResultBean) {
                        LoginResultBean loginResultBean = (LoginResultBean) event.getData();
                        if (loginResultBean != null) {
                            ooOo0oO.oooOoOO0(loginResultBean.getToken());
                        }
                    }
                    break;
                case 4: //退出登录
                    // On logout the same static call receives an empty string in place of a token.
                    ooOo0oO.oooOoOO0("");
                    break;
                default:
                    break;
            }
        }
    }

    private void initCore(Application app) {
    }
}
