/*
 * Scroll listener that reports the snapped adapter position only when it differs from the last one
 * reported. The mode decides whether the check runs on every scroll callback or only when
 * scrolling settles.
 */
package it.zenvolio.propulse.ui.home.report.history

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapPositionScrollListener(private val snapHelper: SnapHelper, private var behavior: SnapNotifyMode,
                                 private var listener: SnapPositionListener?) : RecyclerView.OnScrollListener() {

    enum class SnapNotifyMode {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    interface SnapPositionListener {
        fun onSnapPositionChanged(position: Int)
    }


    /**
     * Last reported position. Because it starts at NO_POSITION, the first real snap position is
     * always reported.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    private fun notifyIfSnapPositionChanged(recyclerView: RecyclerView) {
        val snapPosition = snapHelper.getSnapPosition(recyclerView)
        // A return to NO_POSITION, for example when no snap view is found after a real position,
        // also counts as a change and is reported.
        val snapPositionChanged = this.snapPosition != snapPosition

        if (snapPositionChanged) {
            listener?.onSnapPositionChanged(snapPosition)
            this.snapPosition = snapPosition
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when(behavior) {
            // In idle mode, a swipe from row 0 to row 1 gives one call with 1 when the scroll
            // stops, and a later settle on 1 gives none.
            SnapNotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE -> if(newState == RecyclerView.SCROLL_STATE_IDLE) notifyIfSnapPositionChanged(recyclerView)
            else -> {}
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when(behavior) {
            SnapNotifyMode.NOTIFY_ON_SCROLL -> notifyIfSnapPositionChanged(recyclerView)
            else -> {}
        }
    }
}
