/*
 * Builds a fresh JSON object on each call with the channel (a saved campaign channel wins over the
 * packaged one), the ANDROID_ID and the app's version name.
 */
package com.obraren.tool.network;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ChannelUtils;
import unnamed.DeviceUtils;

public final class NetParams {
    /** The parameters every request carries: channel, device id and version. */
    public static JSONObject getCommonParams(Application application) {
        try {
            return new JSONObject()
                    .put("channel", ChannelUtils.getChannel(application))
                    .put("deviceId", DeviceUtils.getDeviceId(application))
                    .put("version", AppUtils.getAppVersionName());
        } catch (JSONException e) {
            // put only throws for a null key or a non-finite number, so the checked exception is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
