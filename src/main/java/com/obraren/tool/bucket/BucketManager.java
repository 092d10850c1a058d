/*
 * One eager instance serves every caller, and getBucket reads the preferences file on each call,
 * so a newly saved bucket shows at once.
 */
package com.obraren.tool.bucket;

import com.obraren.tool.utils.PreferenceUtils;

public final class BucketManager {
    private static final BucketManager INSTANCE = new BucketManager();

    public static BucketManager getInstance() {
        return INSTANCE;
    }

    /** The A/B bucket saved in preferences, 0 when none is. */
    public int getBucket() {
        return PreferenceUtils.getInt("key_bucket", 0);
    }
}
