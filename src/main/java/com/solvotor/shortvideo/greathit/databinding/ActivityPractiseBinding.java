/*
 * Holds the inflated activity_practise root and its six views, each found once by id when inflate
 * builds the binding. A page, such as an AbstractActivity subclass, then reads the public fields
 * instead of searching the view tree again.
 */
package com.solvotor.shortvideo.greathit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.solvotor.shortvideo.greathit.R;

/**
 * The view binding of activity_practise, as the build tool would generate it.
 */
public final class ActivityPractiseBinding implements ViewBinding {
    private final View rootView;
    public final TextView tvTitle;
    public final TextView tvSongValue;
    public final TextView btnLearned;
    public final ImageView ivPlay;
    public final TextView btnNext;
    public final TextView btnClose;

    private ActivityPractiseBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the layout lacks, and such a field then stays null.
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvSongValue = rootView.findViewById(R.id.tv_song_value);
        btnLearned = rootView.findViewById(R.id.btn_learned);
        ivPlay = rootView.findViewById(R.id.iv_play);
        btnNext = rootView.findViewById(R.id.btn_next);
        btnClose = rootView.findViewById(R.id.btn_close);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityPractiseBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's own layout_width and layout_height are not applied here;
        // setContentView later gives the root the full size.
        return new ActivityPractiseBinding(inflater.inflate(R.layout.activity_practise, null, false));
    }
}
