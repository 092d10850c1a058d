/*
 * Derives the user type from the saved campaign channel: any non-empty channel makes the user
 * non-natural, with flag 1.
 */
package unnamed;

import android.text.TextUtils;

public final class UserTypeUtils {
    /** A natural user came to the app through no campaign: no activity channel is saved. */
    public static boolean isNaturalUser() {
        return TextUtils.isEmpty(ActivityChannelUtils.getActivityChannel());
    }

    /** 0 for a natural user, 1 otherwise. */
    public static int getUserFlag() {
        return isNaturalUser() ? 0 : 1;
    }
}
