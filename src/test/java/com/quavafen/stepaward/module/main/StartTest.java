/*
 * Boots the app the way a launcher would, then checks the first screen. It resolves the package's
 * launch intent from the manifest and builds whichever activity that intent names. It then checks
 * that the Application is App, that the activity is MainActivity and that both home lists hold
 * three items. Robolectric creates the manifest's Application before any activity, so the App
 * check holds only if the manifest names App.
 */
package com.quavafen.stepaward.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.step_obraren.application.App;
import com.solvotor.shortvideo.greathit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does: the manifest's Application, then its launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensMainActivityWithTheSongsInBothLists() throws Exception {
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // so a missing launcher entry fails here with a NullPointerException rather than at an
        // assertion.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is loaded by name rather than referenced directly, so the test follows
        // whatever activity the manifest declares; asSubclass throws ClassCastException if that
        // class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling the main looper runs anything the activity posted during setup before the lists
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertEquals(MainActivity.class, activity.getClass());
        RecyclerView songs = activity.findViewById(R.id.rv_song_guessing);
        RecyclerView practise = activity.findViewById(R.id.rv_practise);
        assertEquals(3, songs.getAdapter().getItemCount());
        assertEquals(3, practise.getAdapter().getItemCount());
        // The printed line only reports the run; nothing asserts on it.
        System.out.println("Started " + RuntimeEnvironment.getApplication().getClass().getSimpleName() + " and "
                + activity.getLocalClassName() + ": " + songs.getAdapter().getItemCount() + " song-guessing pages, "
                + practise.getAdapter().getItemCount() + " practice rows");
    }
}
