/*
 * Reads the campaign channel from the app preferences; ChannelUtils and UserTypeUtils both treat
 * an empty result as no campaign.
 */
package unnamed;

import com.obraren.tool.utils.PreferenceUtils;

public final class ActivityChannelUtils {
    /** Whatever attributes the user to a campaign saves its channel under this key. */
    public static final String KEY_ACTIVITY_CHANNEL = "key_activity_channel";

    /** The campaign channel saved in preferences, "" when there is none. */
    public static String getActivityChannel() {
        return PreferenceUtils.getString(KEY_ACTIVITY_CHANNEL, "");
    }
}
