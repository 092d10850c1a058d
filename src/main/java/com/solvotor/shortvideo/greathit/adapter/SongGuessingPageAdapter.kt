/*
 * Pages through song-guessing questions. Each page shows two options split out of the item's
 * options string, a CD image that starts or pauses audio, and two counters read from preferences.
 * Each item's chosenOption records which option was picked, and onBindViewHolder redraws the right
 * or wrong state from it. A tap on an option is ignored within one second of the last accepted
 * answer, or once the item is answered. Otherwise the tap marks the item, colours the option, and
 * reports the result to AnswerListener while the stored answer count is below 100. The adapter
 * only reads the two counters and never writes them.
 */
package com.solvotor.shortvideo.greathit.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.ark.base.utils.toast.ToastUtils
import com.solvotor.shortvideo.greathit.R
import com.solvotor.shortvideo.greathit.VideoBean
import com.obraren.tool.utils.PreferenceUtils as PrefsUtils

import unnamed.MediaPlayerUtils as MusicPlayer

class SongGuessingPageAdapter : RecyclerView.Adapter<SongGuessingPageAdapter.viewHolder>() {


    /**
     * Items are only appended, so the positions captured by click listeners keep pointing at the
     * same items.
     */
    private val videoList: ArrayList<VideoBean> = ArrayList()

    //防止答题过快问题
    private var lastAnswerTime: Long = 0L

    inner class viewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)  {
        val firstAnswerView: TextView = itemView.findViewById(R.id.tv_answer_first)
        val secondAnswerView: TextView = itemView.findViewById(R.id.tv_answer_second)
        val questionNumView: TextView = itemView.findViewById(R.id.tv_question_num)
        val rightNumView: TextView = itemView.findViewById(R.id.tv_right_num)
        val firstCorrectIcon: ImageView = itemView.findViewById(R.id.iv_correct_first)
        val secondCorrectIcon: ImageView = itemView.findViewById(R.id.iv_correct_second)
        val cdImageView: ImageView = itemView.findViewById(R.id.iv_cd_img)
    }

    override fun getItemCount(): Int {
        return videoList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        return viewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.song_guessing_page_item, parent, false))
    }

    fun appendVideos(videos: List<VideoBean>) {
        val startPosition = videoList.size
        this.videoList.addAll(videos)
        notifyItemRangeInserted(startPosition, videos.size)
    }

    /**
     * Optional. When it is unset, answers are still marked on screen but no one is notified.
     */
    private var answerListener : AnswerListener? = null

    fun setAnswerListener(listener: AnswerListener) {
        answerListener = listener
    }

    /**
     * Returns the live backing list rather than a copy, so callers see later appends and
     * chosenOption changes.
     */
    fun getVideoList(): List<VideoBean> {
        return videoList
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until getItemCount().
     */
    fun getVideoAt(position: Int) : VideoBean {
        return videoList[position]
    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        //按 "," 或 ";" 拆分 options，获取随机A，B答案。


        val options = videoList[position].options
        // Splitting on both delimiters turns "A,B;C" into [A, B, C], and only the first two parts
        // are shown. With fewer than two parts, the option views are not updated here.
        val arrayAnswer = options.split(",", ";")
        if (arrayAnswer.size >= 2) {
            holder.firstAnswerView.text = arrayAnswer.get(0)
            holder.secondAnswerView.text = arrayAnswer.get(1)
        }

        // Each bind resets the icon to the paused image. The play state itself lives in the item's
        // isPlay flag, which the CD click handler reads.
        holder.cdImageView.setImageResource(R.mipmap.img_cd_pause)//默认显示暂停
        holder.rightNumView.text = "猜对数:" + PrefsUtils.getInt("key_greathit_answer_right_num", 0)
        // The question number is the stored answer count plus one, so 4 answered shows 5. Both
        // counters are read at bind time and are not refreshed until the page is bound again.
        holder.questionNumView.text = "" + (PrefsUtils.getInt("key_greathit_answer_num", 0) + 1)


        // chosenOption is 1 when the first option was chosen, 2 for the second, and anything else
        // means unanswered. Every branch sets text colours, backgrounds and icons on both options, so
        // a recycled holder keeps nothing from another item.
        if (videoList[position].chosenOption == 1) {
            holder.firstAnswerView.setTextColor(Color.parseColor("#ffffff"))
            // Correctness compares the displayed option text with the item's answer, so it relies
            // on the split above producing exactly that text.
            if (holder.firstAnswerView.text.equals(videoList[position].answer)) {
                holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_right)
                holder.firstCorrectIcon.visibility = View.VISIBLE
            } else {
                holder.firstCorrectIcon.visibility = View.GONE
                holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_wrong)
            }

            holder.secondAnswerView.setTextColor(Color.parseColor("#333333"))
            holder.secondCorrectIcon.visibility = View.GONE
            holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
        } else if (videoList[position].chosenOption == 2) {
            holder.secondAnswerView.setTextColor(Color.parseColor("#ffffff"))
            if (holder.secondAnswerView.text.equals(videoList[position].answer)) {
                holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_right)
                holder.secondCorrectIcon.visibility = View.VISIBLE
            } else {
                holder.secondCorrectIcon.visibility = View.GONE
                holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_wrong)
            }

            holder.firstAnswerView.setTextColor(Color.parseColor("#333333"))
            holder.firstCorrectIcon.visibility = View.GONE
            holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
        } else {
            holder.firstAnswerView.setTextColor(Color.parseColor("#333333"))
            holder.secondAnswerView.setTextColor(Color.parseColor("#333333"))

            holder.firstCorrectIcon.visibility = View.GONE
            holder.secondCorrectIcon.visibility = View.GONE
            holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
            holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
        }

        holder.cdImageView.setOnClickListener {
            // isPlay decides whether a tap starts or pauses. Starting passes a callback that, when
            // the player invokes it, restores the paused icon, clears isPlay and releases the
            // player.
            if (!videoList[position].isPlay) {
                //点播放
                holder.cdImageView.setImageResource(R.mipmap.img_cd_play)
                videoList[position].isPlay = true
                MusicPlayer.play(videoList[position].sourceUrl, {
                    holder.cdImageView.setImageResource(R.mipmap.img_cd_pause)
                    videoList[position].isPlay = false
                    MusicPlayer.release()
                }, true)
            } else {
                //点暂停
                MusicPlayer.pause()
                // Pausing keeps the player instead of releasing it, and clears isPlay so the next
                // tap starts playback again.
                holder.cdImageView.setImageResource(R.mipmap.img_cd_pause)
                videoList[position].isPlay = false
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        holder.firstAnswerView.setOnClickListener {
            // This debounce is shared by both options on every page. A tap less than 1000 ms after
            // the last accepted answer is dropped: an answer at t=5000 followed by a tap at t=5800
            // does nothing. The analytics call still runs on each early return.
            if (System.currentTimeMillis() - lastAnswerTime < 1000) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }

            // An item can be answered only once. Bind treats any value other than 1 or 2 as
            // unanswered, but here only 0 lets the tap through.
            if (videoList[position].chosenOption != 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }

            // The timestamp is set only after both checks pass, so rejected taps do not extend the
            // wait.
            lastAnswerTime = System.currentTimeMillis()

            // At 100 or more stored answers a toast is shown, but the tap still marks the option
            // below. Only the listener calls are skipped.
            if (PrefsUtils.getInt("key_greathit_answer_num", 0) >= 100) {
                ToastUtils.showSingleToast(holder.itemView.context, "题目已答完")
            }

            // Set before drawing, so a later rebind of this page shows the same state.
            videoList[position].chosenOption = 1
            holder.firstAnswerView.setTextColor(Color.parseColor("#ffffff"))
            if (holder.firstAnswerView.text.equals(videoList[position].answer)) {
                holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_right)
                holder.firstCorrectIcon.visibility = View.VISIBLE
                if (PrefsUtils.getInt("key_greathit_answer_num", 0) < 100) {
                    // The listener gets the adapter position and can fetch the item with
                    // getVideoAt.
                    answerListener?.onRightAnswer(position)
                }

            } else {
                holder.firstCorrectIcon.visibility = View.GONE
                holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_wrong)
                if (PrefsUtils.getInt("key_greathit_answer_num", 0) < 100) {
                    answerListener?.onWrongAnswer(position)
                }
            }

            // The other option returns to the normal background with no icon. Its text colour
            // keeps the grey that bind gave it while the item was unanswered.
            holder.secondCorrectIcon.visibility = View.GONE
            holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }

        // Mirrors the first option's handler, with chosenOption 2 and the two views' roles
        // swapped. It shares the same lastAnswerTime debounce.
        holder.secondAnswerView.setOnClickListener {

            if (System.currentTimeMillis() - lastAnswerTime < 1000) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }

            if (videoList[position].chosenOption != 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }


            lastAnswerTime = System.currentTimeMillis()

            if (PrefsUtils.getInt("key_greathit_answer_num", 0) >= 100) {
                ToastUtils.showSingleToast(holder.itemView.context, "题目已答完")
            }

            videoList[position].chosenOption = 2
            holder.secondAnswerView.setTextColor(Color.parseColor("#ffffff"))
            if (holder.secondAnswerView.text.equals(videoList[position].answer)) {
                holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_right)
                holder.secondCorrectIcon.visibility = View.VISIBLE
                if (PrefsUtils.getInt("key_greathit_answer_num", 0) < 100) {
                    answerListener?.onRightAnswer(position)
                }
            } else {
                holder.secondCorrectIcon.visibility = View.GONE
                holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_wrong)
                if (PrefsUtils.getInt("key_greathit_answer_num", 0) < 100) {
                    answerListener?.onWrongAnswer(position)
                }
            }

            holder.firstCorrectIcon.visibility = View.GONE
            holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)


        }
    }

    /**
     * While an item's chosenOption stays set, it triggers at most one call, and only while the
     * stored answer count is under 100.
     */
    interface AnswerListener {
        fun onRightAnswer(currentPosition: Int)
        fun onWrongAnswer(currentPosition: Int)
    }
}
