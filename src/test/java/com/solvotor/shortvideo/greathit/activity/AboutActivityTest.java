/*
 * Drives AboutActivity through its views after opening it from MainActivity's about entry, as a
 * user would. The helpers read back what the activity produced: the intent it started, the latest
 * toast text and the clipboard. The first test walks the whole path: version text, the agreement
 * and privacy links, the tap countdown that reveals device info, copying that info, and the back
 * button. The second pins the edges of the countdown and the case where the info line is empty.
 */
package com.solvotor.shortvideo.greathit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quavafen.stepaward.module.main.MainActivity;
import com.solvotor.shortvideo.greathit.R;
import com.xm.ark.support.functions.FunctionEntrance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * Under Robolectric, performClick does not start the requested activity; the intent is only
     * recorded. The helper takes that intent from the shadow and builds AboutActivity from it, so
     * any extras MainActivity added are kept.
     */
    private static AboutActivity openFromMainActivity() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_about).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
    }

    /** The text of the latest toast; utilcodex's toast sets its own view. */
    private static String latestToast() {
        // Idling first lets a toast posted to the main looper be shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown in this test; otherwise the text is read from
        // the android.R.id.message view, so a toast lacking that view would throw here.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static String clipboardText(AboutActivity about) {
        ClipboardManager clipboard = about.getSystemService(ClipboardManager.class);
        // Null means nothing was ever copied; otherwise only the first item of the primary clip is
        // compared.
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    @Test
    public void aboutShowsTheVersionOpensThePagesRevealsAndCopiesTheDeviceInfoAndCloses() {
        AboutActivity about = openFromMainActivity();
        assertEquals("Version 2.0.1", ((TextView) about.findViewById(R.id.about_app_version)).getText().toString());

        about.findViewById(R.id.about_proto).performClick();
        // getNextStartedActivity removes the intent it returns, so each click's intent is taken
        // right after that click.
        Intent agreement = shadowOf(about).getNextStartedActivity();
        about.findViewById(R.id.about_privacy).performClick();
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, agreement.getAction());
        assertEquals(FunctionEntrance.AGREEMENT_URL, agreement.getDataString());
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(FunctionEntrance.POLICY_URL, privacy.getDataString());

        View appName = about.findViewById(R.id.about_app_name);
        // With the countdown traced in the second test, taps five to eight toast 3, 2, 1 and 0, so
        // after eight taps the latest toast shows 0 and the ninth tap reveals the info.
        for (int i = 0; i < 8; i++) {
            appName.performClick();
        }
        assertEquals("还有0展示设备信息", latestToast());
        TextView info = about.findViewById(R.id.app_info);
        appName.performClick();
        assertEquals(View.VISIBLE, info.getVisibility());
        String text = info.getText().toString();
        // Only the two ends of the text are pinned: the channel and device prefix, and the SDK
        // version suffix. The full text is passed as the failure message.
        assertTrue(text, text.startsWith("渠道：1===1 活动渠道： 设备:"));
        assertTrue(text, text.endsWith("sdk版本:stand-in "));

        info.performClick();
        // Tapping the revealed info copies exactly the displayed text and confirms with a toast.
        assertEquals(text, clipboardText(about));
        assertEquals("复制成功", latestToast());

        about.findViewById(R.id.about_back).performClick();
        // The back view finishes the activity rather than starting another one.
        assertTrue(about.isFinishing());
    }

    @Test
    public void countdownToastsOnlyFromThreeAndAnEmptyInfoLineCopiesNothing() {
        AboutActivity about = openFromMainActivity();
        TextView info = about.findViewById(R.id.app_info);
        // Before the reveal, tapping the empty info line neither copies nor toasts.
        info.performClick();
        assertNull(clipboardText(about));
        assertNull(latestToast());

        View appName = about.findViewById(R.id.about_app_name);
        for (int i = 0; i < 4; i++) {
            appName.performClick();
        }
        // Taps one to four count down silently; the countdown toast first appears on the fifth
        // tap, showing 3.
        assertNull(latestToast());
        appName.performClick();
        assertEquals("还有3展示设备信息", latestToast());
        for (int i = 0; i < 3; i++) {
            appName.performClick();
        }
        // Taps six to eight toast 2, 1 and 0 and leave the info hidden; the ninth tap reveals it.
        assertEquals(View.GONE, info.getVisibility());
        appName.performClick();
        appName.performClick();
        assertEquals(View.VISIBLE, info.getVisibility());
        // Four toasts in all, one each for 3, 2, 1 and 0, so the revealing tap and the tap after
        // it show none.
        assertEquals(4, ShadowToast.shownToastCount());
    }
}
