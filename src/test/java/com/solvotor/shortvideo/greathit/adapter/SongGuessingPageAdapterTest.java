/*
 * Tests SongGuessingPageAdapter through the song-guessing list that MainActivity sets up. Each
 * test gets a fresh activity and adapter and reads pages by scrolling to them. Backgrounds are
 * checked by the resource they were inflated from, and answer counts by the stored preferences.
 * The tests cover answering and the move to the next page, the one-second lock between answers,
 * rebinding a holder, the cap of 100 answers, how option strings are split, and the disc's play
 * state.
 */
package com.solvotor.shortvideo.greathit.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SongGuessingPageAdapterTest {
    /**
     * Field initialisers run in order for each test, so pages and adapter belong to that test's
     * activity.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final RecyclerView pages = main.findViewById(R.id.rv_song_guessing);
    private final SongGuessingPageAdapter adapter = (SongGuessingPageAdapter) pages.getAdapter();

    /**
     * A page must be laid out before its holder exists, so it is scrolled to and the looper idled
     * first; otherwise findViewHolderForAdapterPosition returns null.
     */
    private View page(int position) {
        pages.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return pages.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static int resourceOf(View view) {
        return shadowOf(view instanceof ImageView ? ((ImageView) view).getDrawable() : view.getBackground()).getCreatedFromResId();
    }

    /** Lets the adapter's one-second window between answers pass; it reads the wall clock. */
    private static void waitASecond() throws InterruptedException {
        // 1001 ms rather than 1000 ms keeps the wall-clock gap strictly over one second, whichever
        // comparison the adapter uses.
        Thread.sleep(1001);
    }

    @Test
    public void answeringColoursTheChoiceCountsItAndBringsUpTheNextPage() throws Exception {
        View first = page(0);
        assertEquals("晚风小路", text(first, R.id.tv_answer_first));
        assertEquals("清晨的海", text(first, R.id.tv_answer_second));
        assertEquals("1", text(first, R.id.tv_question_num));
        assertEquals("猜对数:0", text(first, R.id.tv_right_num));

        // The first option is right on page 0. The chosen view gets the right background, white
        // text and its tick, the other option stays normal, and chosen option 1 records the first
        // answer.
        first.findViewById(R.id.tv_answer_first).performClick();
        TextView chosen = first.findViewById(R.id.tv_answer_first);
        assertEquals(R.drawable.shape_bg_item_right, resourceOf(chosen));
        assertEquals(Color.WHITE, chosen.getCurrentTextColor());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_correct_first).getVisibility());
        assertEquals(R.drawable.shape_bg_item_normal, resourceOf(first.findViewById(R.id.tv_answer_second)));
        assertEquals(1, adapter.getVideoAt(0).getChosenOption());

        // Idling runs what the answer posted. Page 2's holder is then read without scrolling,
        // which shows that the adapter moved to it by itself.
        shadowOf(Looper.getMainLooper()).idle();
        View second = pages.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("雨后的城", text(second, R.id.tv_answer_first));
        assertEquals("2", text(second, R.id.tv_question_num));
        // The right count shown on the next page already includes the first answer.
        assertEquals("猜对数:1", text(second, R.id.tv_right_num));

        // Without this wait, the second answer would fall inside the one-second window and be
        // ignored, as the next test shows.
        waitASecond();
        second = page(1);
        second.findViewById(R.id.tv_answer_first).performClick();
        // A wrong choice gets the wrong background and no tick; the store then holds two answers,
        // one of them right.
        assertEquals(R.drawable.shape_bg_item_wrong, resourceOf(second.findViewById(R.id.tv_answer_first)));
        assertEquals(View.GONE, second.findViewById(R.id.iv_correct_first).getVisibility());
        assertEquals(2, PreferenceUtils.getInt("key_greathit_answer_num", 0));
        assertEquals(1, PreferenceUtils.getInt("key_greathit_answer_right_num", 0));
        assertEquals("3", text(page(2), R.id.tv_question_num));
    }

    @Test
    public void tapsWithinASecondOrOnAnAnsweredPageChangeNothing() throws Exception {
        // The second tap comes within a second of the first, so page 2 stays unanswered with
        // chosen option 0.
        page(0).findViewById(R.id.tv_answer_second).performClick();
        View second = page(1);
        second.findViewById(R.id.tv_answer_second).performClick();
        assertEquals(0, adapter.getVideoAt(1).getChosenOption());

        // After the wait, tapping the other option on the answered page 0 changes nothing. The
        // choice stays 2 with its wrong background, and the counts stay at one answer, none right.
        waitASecond();
        View first = page(0);
        first.findViewById(R.id.tv_answer_first).performClick();
        assertEquals(2, adapter.getVideoAt(0).getChosenOption());
        assertEquals(R.drawable.shape_bg_item_wrong, resourceOf(first.findViewById(R.id.tv_answer_second)));
        assertEquals(1, PreferenceUtils.getInt("key_greathit_answer_num", 0));
        assertEquals(0, PreferenceUtils.getInt("key_greathit_answer_right_num", 0));
    }

    @Test
    public void aRecycledHolderKeepsNoWhiteTextFromTheOldPage() {
        // One holder bound to two pages in turn mimics recycling: page 0 with option 2 chosen,
        // then page 1 with option 1 chosen.
        SongGuessingPageAdapter.viewHolder holder = adapter.onCreateViewHolder(pages, 0);
        adapter.getVideoAt(0).setChosenOption(2);
        adapter.getVideoAt(1).setChosenOption(1);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        // Binding page 1 must reset the second answer from page 0's white text to #333333, and
        // binding page 0 again must do the same for the first answer after page 1.
        assertEquals(Color.parseColor("#333333"), holder.getSecondAnswerView().getCurrentTextColor());
        adapter.onBindViewHolder(holder, 0);
        assertEquals(Color.parseColor("#333333"), holder.getFirstAnswerView().getCurrentTextColor());
    }

    @Test
    public void atOneHundredAnswersTheChoiceIsColouredButNotCounted() {
        // The stored count is preset to the cap before the tap, so this tap is the
        // hundred-and-first.
        PreferenceUtils.putInt("key_greathit_answer_num", 100);
        View first = page(0);
        first.findViewById(R.id.tv_answer_first).performClick();
        // At the cap a toast ends the round, yet the choice is still coloured right, and neither
        // count moves.
        assertEquals("题目已答完", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.shape_bg_item_right, resourceOf(first.findViewById(R.id.tv_answer_first)));
        assertEquals(100, PreferenceUtils.getInt("key_greathit_answer_num", 0));
        assertEquals(0, PreferenceUtils.getInt("key_greathit_answer_right_num", 0));
    }

    @Test
    public void optionsSplitAtCommaOrSemicolonAndFewerThanTwoPartsLeaveTheTexts() {
        // A bean whose options hold no comma or semicolon splits into fewer than two parts.
        VideoBean single = new VideoBean();
        single.setOptions("只有一个");
        // The list held three pages, so this bean becomes page 3.
        adapter.appendVideos(Collections.singletonList(single));
        // Earlier pages keep their split options, while the new page's first answer is not set to
        // the whole string.
        assertEquals("纸飞机", text(page(1), R.id.tv_answer_second));
        View last = page(3);
        assertFalse(text(last, R.id.tv_answer_first).equals("只有一个"));
    }

    @Test
    public void theDiscPlaysPausesAndResetsWhenTheSongEnds() {
        VideoBean song = adapter.getVideoAt(0);
        // Registers a 3000 ms song with a 100 ms preparation delay for this bean's URL so
        // ShadowMediaPlayer can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getSourceUrl()), new ShadowMediaPlayer.MediaInfo(3000, 100));
        View disc = page(0).findViewById(R.id.iv_cd_img);

        // Each tap changes the bean's isPlay flag and the disc image together, before any time
        // passes.
        disc.performClick();
        assertTrue(song.isPlay());
        assertEquals(R.mipmap.img_cd_play, resourceOf(disc));
        disc.performClick();
        assertFalse(song.isPlay());
        assertEquals(R.mipmap.img_cd_pause, resourceOf(disc));

        disc.performClick();
        // Four seconds covers the 100 ms preparation and the 3000 ms song, so completion clears
        // isPlay and resets the image to paused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(song.isPlay());
        assertEquals(R.mipmap.img_cd_pause, resourceOf(disc));
    }
}
