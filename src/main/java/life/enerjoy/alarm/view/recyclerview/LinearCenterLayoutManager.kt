/*
 * Linear layout manager whose smooth scrolls run through a CenterSmoothScroller aimed at the
 * requested position. A fresh scroller is made on each call, the state argument is unused, and all
 * other behavior is inherited.
 */
package life.enerjoy.alarm.view.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import scrolling.CenterSmoothScroller

class LinearCenterLayoutManager : LinearLayoutManager {
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val linearSmoothScroller = CenterSmoothScroller(this, recyclerView.context)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
