/*
 * Adds vertical spacing between RecyclerView items. Every item gets a bottom gap, and only the
 * item at layout position 0 also gets a top gap, so no gap between two items is doubled.
 */
package com.solvotor.shortvideo.greathit

import android.content.res.Resources
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration : RecyclerView.ItemDecoration() {
    private var spacing: Int

    /**
     * The spacing is fixed at 20dp, converted with the system display density once when the
     * decoration is constructed.
     */
    init {
        spacing = dpToPx(20f)
    }

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {

        outRect.bottom = spacing
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = spacing
        }
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 20dp at density 2.625
     * gives 52.5 + 0.5 = 53.
     */
    fun dpToPx(dp: Float): Int {
        // 获取屏幕的密度因子。例如，在160 dpi(mdpi)设备上，它的返回值是1.0。
        val density = Resources.getSystem().displayMetrics.density
        // 计算px值
        return (dp * density + 0.5f).toInt()
    }
}
