package com.quavafen.stepaward.module.sign;

import android.app.Activity;

/** The sign-in page, which a hot start tells apart. */
public class SignActivity extends Activity {
}
