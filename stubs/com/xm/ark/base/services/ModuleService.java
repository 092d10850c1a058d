package com.xm.ark.base.services;

/**
 * Stand-in for the ad SDK's service registry: it hands out the stand-in's services only.
 */
public final class ModuleService {
    /** The version that the stand-in SDK reports. */
    public static final String SDK_VERSION_NAME = "stand-in";

    private static final IModuleSceneAdService SCENE_AD_SERVICE = () -> SDK_VERSION_NAME;

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> serviceClass) {
        return serviceClass == IModuleSceneAdService.class ? (T) SCENE_AD_SERVICE : null;
    }
}
