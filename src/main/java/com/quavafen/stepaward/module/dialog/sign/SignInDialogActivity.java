package com.quavafen.stepaward.module.dialog.sign;

import android.app.Activity;

/** The sign-in dialog page, which a hot start tells apart. */
public class SignInDialogActivity extends Activity {
}
