/*
 * Reads every song from assets/songs.json once and gives the list to both adapters: a horizontal
 * guessing list whose answers come back through AnswerListener, and a vertical practice list. Each
 * answer raises counters in the app preferences and moves the guessing list one song on, and each
 * resume redraws the practice list.
 */
package com.quavafen.stepaward.module.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.tool.utils.PreferenceUtils;
import com.solvotor.shortvideo.greathit.R;
import com.solvotor.shortvideo.greathit.SpaceItemDecoration;
import com.solvotor.shortvideo.greathit.VideoBean;
import com.solvotor.shortvideo.greathit.activity.AboutActivity;
import com.solvotor.shortvideo.greathit.adapter.PractiseAdapter;
import com.solvotor.shortvideo.greathit.adapter.SongGuessingPageAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The start screen: the song-guessing pages, the practice list and the way to the About screen.
 */
public class MainActivity extends Activity implements SongGuessingPageAdapter.AnswerListener {
    private final SongGuessingPageAdapter songGuessingAdapter = new SongGuessingPageAdapter();
    private final PractiseAdapter practiseAdapter = new PractiseAdapter();
    /**
     * Kept as a field because onAnswered scrolls it after each answer.
     */
    private RecyclerView songGuessingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        songGuessingView = findViewById(R.id.rv_song_guessing);
        songGuessingView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The snap helper makes the horizontal list come to rest on one item at a time after a
        // swipe.
        new PagerSnapHelper().attachToRecyclerView(songGuessingView);
        songGuessingAdapter.setAnswerListener(this);
        songGuessingView.setAdapter(songGuessingAdapter);

        RecyclerView practiseView = findViewById(R.id.rv_practise);
        practiseView.setLayoutManager(new LinearLayoutManager(this));
        practiseView.addItemDecoration(new SpaceItemDecoration());
        practiseView.setAdapter(practiseAdapter);

        findViewById(R.id.tv_about).setOnClickListener(v -> startActivity(new Intent(this, AboutActivity.class)));

        // Songs are read on the main thread before the first frame; an unreadable file throws and
        // the activity does not start.
        List<VideoBean> songs = loadSongs();
        songGuessingAdapter.appendVideos(songs);
        practiseAdapter.appendVideos(songs);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A song learned on the practice page shows as done.
        practiseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRightAnswer(int currentPosition) {
        // The right-answer count is read, raised by one and written back; onAnswered then raises
        // the total, so two right answers and one wrong one leave the counts at 2 and 3.
        PreferenceUtils.putInt("key_greathit_answer_right_num", PreferenceUtils.getInt("key_greathit_answer_right_num", 0) + 1);
        onAnswered(currentPosition);
    }

    @Override
    public void onWrongAnswer(int currentPosition) {
        onAnswered(currentPosition);
    }

    private void onAnswered(int position) {
        PreferenceUtils.putInt("key_greathit_answer_num", PreferenceUtils.getInt("key_greathit_answer_num", 0) + 1);
        // next equals the item count after the last song, so the last answer scrolls nowhere; with
        // 10 songs, an answer at position 9 gives next 10.
        int next = position + 1;
        if (next < songGuessingAdapter.getItemCount()) {
            // Bound again so that the next page shows the new counts.
            songGuessingAdapter.notifyItemChanged(next);
            songGuessingView.scrollToPosition(next);
        }
    }

    private List<VideoBean> loadSongs() {
        try (InputStream in = getAssets().open("songs.json")) {
            // The whole file is decoded as UTF-8 and must be one JSON array of song objects.
            JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            List<VideoBean> songs = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                VideoBean song = new VideoBean();
                // getInt and getString throw for a missing field, so each song object needs all
                // six fields.
                song.setId(item.getInt("id"));
                song.setTitle(item.getString("title"));
                song.setSongValue(item.getString("songValue"));
                song.setSourceUrl(item.getString("sourceUrl"));
                song.setOptions(item.getString("options"));
                song.setAnswer(item.getString("answer"));
                songs.add(song);
            }
            return songs;
        } catch (IOException | JSONException e) {
            // Read and parse failures both become unchecked with the file named, so onCreate
            // handles no checked exception.
            throw new IllegalStateException("songs.json can't be read", e);
        }
    }
}
