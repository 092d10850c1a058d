package com.quavafen.stepaward.module.logout;

/**
 * Handed to the ad SDK as a class; the SDK runs it before a logout.
 */
public class BeforeLogoutHandler {
}
