/*
 * Resolves which channel a request reports, reading the preferences before the manifest.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.tool.utils.AppUtils;

public final class ChannelUtils {
    /** The channel the app was packaged for, from the manifest's CHANNEL meta-data. */
    public static String getRawChannel(Context context) {
        return AppUtils.getMetaData(context, "CHANNEL");
    }

    /** The activity channel when the user has one, else the packaged channel. */
    public static String getChannel(Context context) {
        String activityChannel = ActivityChannelUtils.getActivityChannel();
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the manifest; the tests
        // save "7" and expect it to win over the packaged "1".
        return TextUtils.isEmpty(activityChannel) ? getRawChannel(context) : activityChannel;
    }
}
