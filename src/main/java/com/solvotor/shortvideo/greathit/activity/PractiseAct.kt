/*
 * Shows a practice screen for one song from a list passed in the intent, plays its audio and
 * records when it is learned. createBinding must set videos and position before initView indexes
 * them. Moving to the next song increments position and calls initView again. isPlaying tracks
 * whether a play request is active; play/pause, natural completion, next and onDestroy each stop
 * or release the player and reset the flag or icon. Marking a song learned sets a per-song
 * preference flag and increments a shared practice counter.
 */
package com.solvotor.shortvideo.greathit.activity

import android.media.MediaPlayer
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View

import com.xm.ark.base.utils.toast.ToastUtils
import com.solvotor.shortvideo.greathit.R
import com.solvotor.shortvideo.greathit.VideoBean
import com.solvotor.shortvideo.greathit.databinding.ActivityPractiseBinding
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.PreferenceUtils

import unnamed.MediaPlayerUtils

/**
 * 练习页
 */
class PractiseAct : AbstractActivity<ActivityPractiseBinding>() {
    private var position = 0
    private var videos = ArrayList<VideoBean>()
    private var isPlaying = false

    override fun createBinding(inflater: LayoutInflater): ActivityPractiseBinding {
        if (intent != null) {
            videos = intent.getSerializableExtra("bean") as ArrayList<VideoBean>
            // Position defaults to 0 when the extra is absent, and it must be a valid index into
            // videos because initView indexes without a bounds check.
            position = intent.getIntExtra("position", 0)
        }
        return ActivityPractiseBinding.inflate(inflater)
    }

    override fun initData() {
        setClickListeners()
    }

    override fun initView() {
        adBinding.tvSongValue.movementMethod = ScrollingMovementMethod.getInstance()
        adBinding.tvTitle.text = videos[position].title
        adBinding.tvSongValue.text = videos[position].songValue
        // The flag key is "key_is_learn_song" followed by the song id, e.g. id 12 gives
        // key_is_learn_song12. The flag chooses the button label and background.
        if (PreferenceUtils.getBoolean("key_is_learn_song" + videos[position].id, false)) {
            adBinding.btnLearned.text = "已完成"
            adBinding.btnLearned.setBackgroundResource(R.drawable.shape_e7d8ff_crn28)
        } else {
            adBinding.btnLearned.text = "已学会"
            adBinding.btnLearned.setBackgroundResource(R.drawable.shape_b284fc_crn28)
        }
    }

    private fun onCloseClick(view: View?) {
        finish()
    }

    /**
     * For a song already learned, only a toast is shown. Otherwise the shared answer counter rises
     * by one and the flag is set, so each song id adds to the counter at most once.
     */
    private fun onLearnedClick(view: View?) {
        if (PreferenceUtils.getBoolean("key_is_learn_song" + videos[position].id, false)) {
            ToastUtils.showSingleToast(this, "您已学会该歌曲")
        } else {
            PreferenceUtils.putInt(
                "key_greathit_practise_answer_num",
                PreferenceUtils.getInt("key_greathit_practise_answer_num", 0) + 1
            )
            PreferenceUtils.putBoolean("key_is_learn_song" + videos[position].id, true)
            finish()
        }
    }

    private fun onNextClick(view: View?) {
        // With 5 songs, positions 0 to 3 advance and position 4 only shows a toast. Playback of
        // the current song is stopped and released, and the icon reset, before initView shows the
        // next one.
        if (position < videos.size - 1) {
            MediaPlayerUtils.stop()
            MediaPlayerUtils.release()
            isPlaying = false
            position++
            adBinding.ivPlay.setImageResource(R.mipmap.img_cd_pause)
            initView()
        } else {
            ToastUtils.showSingleToast(this, "当前已是最大练习题数")
        }
    }

    private fun onPlayPauseClick(view: View?) {
        // isPlaying is true while a play request is active. Tapping then stops and releases
        // playback instead of starting it again.
        if (isPlaying) {
            isPlaying = false
            adBinding.ivPlay.setImageResource(R.mipmap.img_cd_pause)
            MediaPlayerUtils.stop()
            MediaPlayerUtils.release()
        } else {
            isPlaying = true
            adBinding.ivPlay.setImageResource(R.mipmap.img_cd_play)
            MediaPlayerUtils.play(videos[position].sourceUrl, { onPlaybackCompleted(it) }, true)
        }
    }

    /**
     * Called when playback ends on its own, so the next tap starts playback again instead of
     * taking the stop branch.
     */
    private fun onPlaybackCompleted(player: MediaPlayer) {
        adBinding.ivPlay.setImageResource(R.mipmap.img_cd_pause)
        isPlaying = false
        MediaPlayerUtils.release()
    }

    fun setClickListeners() {
        adBinding.ivPlay.setOnClickListener(this::onPlayPauseClick)
        adBinding.btnNext.setOnClickListener(this::onNextClick)
        adBinding.btnLearned.setOnClickListener(this::onLearnedClick)
        adBinding.btnClose.setOnClickListener(this::onCloseClick)
    }

    /**
     * Makes the same stop and release calls used on pause and on moving to the next song, so the
     * player is not left active after the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        MediaPlayerUtils.stop()
        MediaPlayerUtils.release()
    }
}
