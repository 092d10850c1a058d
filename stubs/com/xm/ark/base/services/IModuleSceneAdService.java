package com.xm.ark.base.services;

/**
 * Stand-in for the ad SDK's scene-ad module service (ads are not rebuilt).
 */
public interface IModuleSceneAdService {
    String getSdkVersionName();
}
