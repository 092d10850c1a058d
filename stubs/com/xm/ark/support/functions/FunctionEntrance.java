package com.xm.ark.support.functions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the ad SDK's page entrance: it opens the agreement and privacy pages with an
 * ACTION_VIEW intent on placeholder addresses of this machine.
 */
public final class FunctionEntrance {
    public static final String AGREEMENT_URL = "http://localhost/agreement.html";
    public static final String POLICY_URL = "http://localhost/policy.html";

    public static void launchAgreementPage(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AGREEMENT_URL)));
    }

    public static void launchPolicyPage(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(POLICY_URL)));
    }
}
