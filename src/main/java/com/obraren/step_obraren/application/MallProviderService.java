/*
 * Receives app-level activity lifecycle callbacks and decides which ones should trigger hot-start
 * handling. The static flag isMainActivityVisible connects the callbacks: it is raised when a
 * launch or main activity is created, and while it is up every return to the app is filtered out.
 * onBackToApp runs the filter chain first and only then applies the user checks before calling the
 * hot-start helpers. Creation and destruction events are also forwarded to the AppActivityManager
 * singleton, which shares the hasLeftApp flag with the foreground and background callbacks.
 */
package com.obraren.step_obraren.application;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.stepaward.business.utils.HotStartUtils;
import com.quavafen.stepaward.business.utils.LogUtils;
import com.quavafen.stepaward.module.appQuit.AppQuitUtils;
import com.quavafen.stepaward.module.dialog.guide.GuideRewardUtils;
import com.quavafen.stepaward.module.dialog.sign.SignInDialogActivity;
import com.quavafen.stepaward.module.lauch.LaunchUserManager;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.sign.SignActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityStateProvider;
import unnamed.AppActivityManager;
import unnamed.UserTypeUtils;

/**
 * The router registers this provider under this path, so the path string must stay identical to
 * the one used wherever the provider is looked up.
 */
@Route(path = "/activity_manager/provider/mallProviderService")
public class MallProviderService implements ActivityStateProvider {

    /**
     * Public and static, so the value is shared across the process. onActivityCreated sets it, and
     * onBackToApp and onLeaveApp clear it. While it is true, shouldFilterActivity filters every
     * activity.
     */
    public static boolean isMainActivityVisible = false;

    private List<Class<?>> ignoredClasses = new ArrayList<>();


    /**
     * 通过反射询问 net.o.glide.D 该 activity 是否需要排除
     */
    private boolean isOwnActivity(Activity currentActivity) {
        // The full class name is used here, so only classes whose package contains the app's
        // package name are checked reflectively.
        String className = currentActivity.getClass().getName();
        if (className.contains(currentActivity.getPackageName())) {
            try {
                // The lookup and call are resolved at run time by name. isOA must be a public
                // static method taking an Activity, because the invoke target is null.
                Class<?> aClass = Class.forName("net.o.glide.D");
                Method method = aClass.getMethod("isOA", Activity.class);
                return (boolean) method.invoke(null, currentActivity);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        // Reached for activities outside the app's package and after any of the caught reflection
        // failures, so both count as not the app's own.
        return false;
    }


    /**
     * 前端业务筛选打开的  activity
     *
     * @param currentActivity 当前的activity
     * @return true 需要过滤掉activity  false 需要保存的activity
     */
    private boolean shouldFilterActivity(Activity currentActivity) {
        // This check runs before the visibility flag and the name lists, so the app's own
        // activities are always filtered, whatever the other rules say.
        if (isOwnActivity(currentActivity)) {
            return true;
        }
        //MainActivity可见，其他activity事件不处理
        if (isMainActivityVisible) {
            return true;
        }

        // Android strips the package prefix only when the class lies under the app's package, so
        // third-party activities keep full names. That lets package-style entries in the list
        // below match them.
        String localName = currentActivity.getLocalClassName();
        if (localName.contains("huyimagicoapath")) {
            LogUtils.log("filtertest", "needToFilter true, current act = " + localName);
            return true;
        }

        // Matching is by substring, so an entry also filters any longer name that contains it. For
        // example, a name ending in "module.login.LoginActivity" contains "LoginActivity" and
        // returns true.
        final String[] needToFilterList = new String[]{"LSActivity", "com.bytedance", "net.keep", "com.qq", "com.fanjun.keeplive.activity", "LaunchActivity", "LaunchAdActivity",
                "AliasMainActivity", "WallPaperAnimActivity", "PortraitADActivity", "LoginActivity", "com.github.common"};
        for (int i = 0; i < needToFilterList.length; i++) {
            if (localName.contains(needToFilterList[i])) {
                LogUtils.log("filtertest", "needToFilter true, current act = " + localName);
                return true;
            }
        }
        // Reached only when none of the checks above matched, so the activity is kept.
        LogUtils.log("filtertest", "needToFilter false, current act = " + localName);
        return false;
    }

    /**
     * 回到前台（热启动）
     */
    @Override
    public void onBackToApp(Activity activity) {
        //首先判断是否要过滤掉这个activity
        if (shouldFilterActivity(activity)) {
            // Clearing the flag here means that a filtered return does not leave every later
            // return filtered as well.
            isMainActivityVisible = false;
            return;
        }

        //非自然量、已完成新手引导且不是注册当日时才处理热启动
        if (!UserTypeUtils.isNaturalUser() && GuideRewardUtils.isFinishGuide() && !LaunchUserManager.INSTANCE.isRegisterDay()) {
            // These flags are written before HotStartUtils.onHotStart is called, so they already
            // hold this return's values when it runs. hasLeftApp is reset only on this branch, so
            // it stays true after a filtered or ineligible return.
            isMainActivityVisible = false;
            AppActivityManager.hasLeftApp = false;
            GuideRewardUtils.backToApp();
            AppQuitUtils.onAppResume(activity);

            // This is true for MainActivity and any subclass of it. The other hot-start sources
            // are told apart by fromSignPage below.
            HotStartUtils.fromMainActivity = activity instanceof MainActivity;

            HotStartUtils.isHotStart = true;

            HotStartUtils.fromSignPage = activity instanceof SignActivity || activity instanceof SignInDialogActivity;

            HotStartUtils.onHotStart(activity);
        }

    }

    /**
     * 离开应用
     */
    @Override
    public void onLeaveApp(Activity activity) {
        String acLocalName = activity.getLocalClassName();
        // Only names containing these three substrings clear the flag. Leaving from any other
        // activity keeps its current value.
        if (acLocalName.contains("LaunchActivity") || acLocalName.contains("MainActivity") || acLocalName.contains("LaunchAdActivity")) {
            isMainActivityVisible = false;
        }
        // This is set on every leave, with no filtering. onBackToApp resets it only when the user
        // checks pass.
        AppActivityManager.hasLeftApp = true;
        AppQuitUtils.onAppQuit(activity);

        HotStartUtils.onLeaveApp();
    }

    @Override
    public void onActivityCreated(Activity activity) {
        String currentName = activity.getLocalClassName();
        // This is a substring test, so a name such as "AliasMainActivity" also raises the flag.
        // Creating any other activity lowers it again.
        if (currentName.contains("LaunchActivity") || currentName.contains("MainActivity") || currentName.contains("LaunchAdActivity")) {
            isMainActivityVisible = true;
        } else {
            isMainActivityVisible = false;
        }
        // Only names containing "com.obraren" are forwarded on creation, while destruction forwards
        // every activity.
        if (activity.getLocalClassName().contains("com.obraren")) {
            AppActivityManager.getInstance().onActivityCreated(activity);
        }

    }


    @Override
    public void onActivityDestroyed(Activity activity) {
        // This is forwarded unconditionally, unlike creation, so the manager may receive
        // destruction events for activities it never saw created.
        AppActivityManager.getInstance().onActivityDestroyed(activity);
    }

    @Override
    public void init(Context context) {

    }

}
