/*
 * Shows a numbered list of practice items, each with a title and a button whose label and
 * background depend on a completion flag stored in preferences for that item. Rows are only ever
 * added at the end through appendVideos. Tapping a row's button opens PractiseAct with the whole
 * list and the tapped position, so that screen can start at that item.
 */
package com.solvotor.shortvideo.greathit.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.solvotor.shortvideo.greathit.R
import com.solvotor.shortvideo.greathit.VideoBean
import com.solvotor.shortvideo.greathit.activity.PractiseAct
import com.obraren.tool.utils.PreferenceUtils as PrefsUtils

class PractiseAdapter : RecyclerView.Adapter<PractiseAdapter.viewHolder>() {

    /**
     * Backing list for every row. It is also passed whole to PractiseAct, so its order must match
     * the numbers shown on screen.
     */
    private val videoList: ArrayList<VideoBean> = ArrayList()

    inner class viewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)  {
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val numView: TextView = itemView.findViewById(R.id.tv_num)
        val goNextView: TextView = itemView.findViewById(R.id.tv_go_next)
    }

    override fun getItemCount(): Int {
        return videoList.size
    }

    fun appendVideos(videos: List<VideoBean>) {
        // Read before addAll so the notification covers only the new rows: with 3 items and 2
        // appended, positions 3 and 4 are reported inserted.
        val startPosition = videoList.size
        this.videoList.addAll(videos)
        notifyItemRangeInserted(startPosition, videos.size)
    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {

        // The flag key is the fixed prefix followed by the item's id, so id 7 reads
        // key_is_learn_song7. A missing entry counts as not done.
        val learnOk = PrefsUtils.getBoolean("key_is_learn_song" + videoList[position].id, false)
        if (learnOk) {
            holder.goNextView.text = "已完成"
            holder.goNextView.setBackgroundResource(R.drawable.shape_e7d8ff_crn18)
        } else {
            holder.goNextView.text = "去完成"
            holder.goNextView.setBackgroundResource(R.drawable.shape_b284fc_crn18)
        }

        holder.goNextView.setOnClickListener {
            val intent = Intent(holder.itemView.context, PractiseAct::class.java)
            intent.putExtra("bean", videoList)
            // This is the position captured at bind time. Rows are only appended, so it still
            // points at the same item when the tap happens.
            intent.putExtra("position", position)
            holder.itemView.context.startActivity(intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        holder.titleView.text = videoList[position].title
        holder.numView.text = "${position + 1}"

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        return viewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.practise_adapter_item, parent, false))
    }


}
