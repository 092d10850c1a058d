package com.xm.ark.adcore.core;

import android.app.Application;

/**
 * Stand-in for the ad SDK's entry (ads are not rebuilt: it shows no ads and reaches no server).
 * It keeps the parameters the launcher starts it with and the user's access token.
 */
public final class ooOo0oO {
    private static SceneAdParams params;
    private static String accessToken;

    public static void init(Application application, SceneAdParams sceneAdParams) {
        params = sceneAdParams;
    }

    public static void oooOoOO0(String token) {
        accessToken = token;
    }

    public static SceneAdParams getParams() {
        return params;
    }

    public static String getAccessToken() {
        return accessToken;
    }
}
