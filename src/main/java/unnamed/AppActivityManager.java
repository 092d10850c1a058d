/*
 * One shared instance keeps each created activity in a list until it is destroyed; hasLeftApp is a
 * static flag that other code sets and reads.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, and whether the user has left the app.
 */
public final class AppActivityManager {
    private static final AppActivityManager INSTANCE = new AppActivityManager();

    public static boolean hasLeftApp;

    private final List<Activity> activities = new ArrayList<>();

    public static AppActivityManager getInstance() {
        return INSTANCE;
    }

    public void onActivityCreated(Activity activity) {
        // ArrayList accepts duplicates, and remove drops only the first equal entry.
        activities.add(activity);
    }

    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
