/*
 * Exercises the practise flow through MainActivity's practise list and PractiseAct. Each test
 * builds its own MainActivity, scrolls a row into view before reading its holder, and builds
 * PractiseAct from the intent that the row's button recorded. The tests cover marking a song
 * learned and seeing its row change, the next button stopping at the last song, a learned song
 * counting only once in the preferences, and the play button's states as ShadowMediaPlayer plays
 * the song.
 */
package com.solvotor.shortvideo.greathit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.tool.utils.PreferenceUtils;
import com.quavafen.stepaward.module.main.MainActivity;
import com.solvotor.shortvideo.greathit.R;
import com.solvotor.shortvideo.greathit.VideoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PractiseActTest {
    /**
     * The field initialiser runs before each test body, so MainActivity is already set up with its
     * rows bound before any preference a test writes.
     */
    private final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();

    /**
     * findViewHolderForAdapterPosition returns null for a row that has not been laid out. The row
     * is therefore scrolled to, and the looper idled for the layout pass, before its holder is
     * read.
     */
    private View row(int position) {
        RecyclerView list = main.get().findViewById(R.id.rv_practise);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private TextView goNext(int position) {
        return row(position).findViewById(R.id.tv_go_next);
    }

    /**
     * The page is built from the recorded intent so it receives what the row passed in, including
     * the "bean" song list read in the play test.
     */
    private PractiseAct openRow(int row) {
        goNext(row).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        return Robolectric.buildActivity(PractiseAct.class, intent).setup().get();
    }

    private static int resourceOf(View view) {
        // ImageViews are compared by their image drawable and other views by their background;
        // getCreatedFromResId gives the resource the drawable was inflated from, so states are
        // checked by resource id.
        return shadowOf(view instanceof ImageView ? ((ImageView) view).getDrawable() : view.getBackground()).getCreatedFromResId();
    }

    private static String text(PractiseAct page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void learningASongFromTheListMarksItDoneInTheList() {
        // Rows are numbered from 1, and a song not yet learned shows the to-do label.
        TextView first = row(0).findViewById(R.id.tv_num);
        assertEquals("1", first.getText().toString());
        assertEquals("去完成", goNext(0).getText().toString());

        PractiseAct page = openRow(1);
        assertEquals("纸飞机", text(page, R.id.tv_title));
        assertTrue(text(page, R.id.tv_song_value).startsWith("折一只纸飞机"));
        assertEquals("已学会", text(page, R.id.btn_learned));
        page.findViewById(R.id.btn_learned).performClick();
        // Marking the song learned closes the page and raises the stored practise count from 0 to
        // 1.
        assertTrue(page.isFinishing());
        assertEquals(1, PreferenceUtils.getInt("key_greathit_practise_answer_num", 0));

        // The test expects the list to show the learned state only after MainActivity goes through
        // stop, restart and resume. Row 1 then has the done label and background, while row 0 is
        // unchanged.
        main.pause().stop().restart().start().resume();
        assertEquals("已完成", goNext(1).getText().toString());
        assertEquals(R.drawable.shape_e7d8ff_crn18, resourceOf(goNext(1)));
        assertEquals("去完成", goNext(0).getText().toString());
    }

    @Test
    public void nextStopsAtTheLastSongAndALearnedSongCountsOnce() {
        // Pre-marks the third song as learned; row 1 plus one next press lands on that song, which
        // this key must belong to.
        PreferenceUtils.putBoolean("key_is_learn_song3", true);
        PractiseAct page = openRow(1);
        // From row 1, one next press reaches the last of the three songs. Because its key was set,
        // that song opens with the done label and the crn28 background.
        page.findViewById(R.id.btn_next).performClick();
        assertEquals("星星不睡", text(page, R.id.tv_title));
        assertEquals("已完成", text(page, R.id.btn_learned));
        assertEquals(R.drawable.shape_e7d8ff_crn28, resourceOf(page.findViewById(R.id.btn_learned)));

        // A further next press only toasts, and the title stays on the last song.
        page.findViewById(R.id.btn_next).performClick();
        assertEquals("当前已是最大练习题数", ShadowToast.getTextOfLatestToast());
        assertEquals("星星不睡", text(page, R.id.tv_title));

        // Pressing learned on a song already learned toasts instead of finishing, and the practise
        // count stays 0, so that song is not counted again.
        page.findViewById(R.id.btn_learned).performClick();
        assertEquals("您已学会该歌曲", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        assertEquals(0, PreferenceUtils.getInt("key_greathit_practise_answer_num", 0));
    }

    @Test
    public void playStreamsTheSongAndATapOrItsEndStopsIt() {
        PractiseAct page = openRow(0);
        ArrayList<VideoBean> songs = (ArrayList<VideoBean>) page.getIntent().getSerializableExtra("bean");
        // Registers a 3000 ms media file with a 100 ms preparation delay for the first song's URL.
        // ShadowMediaPlayer throws on a data source with no registered info.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(songs.get(0).getSourceUrl()), new ShadowMediaPlayer.MediaInfo(3000, 100));
        View play = page.findViewById(R.id.iv_play);

        // The icon changes to img_cd_play at once on the first tap and back to img_cd_pause on the
        // second, before any time passes.
        play.performClick();
        assertEquals(R.mipmap.img_cd_play, resourceOf(play));
        play.performClick();
        assertEquals(R.mipmap.img_cd_pause, resourceOf(play));

        play.performClick();
        // 200 ms covers the 100 ms preparation delay, so playback has started and the icon shows
        // playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(R.mipmap.img_cd_play, resourceOf(play));
        // Four seconds passes the 3000 ms duration, so completion fires and the icon returns to
        // paused without a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(R.mipmap.img_cd_pause, resourceOf(play));
        // After completion, a tap starts playback again.
        play.performClick();
        assertEquals(R.mipmap.img_cd_play, resourceOf(play));
    }
}
