/*
 * Extension helpers that attach a SnapHelper with a snap-position listener and read the adapter
 * position of the currently snapped view.
 */
package it.zenvolio.propulse.ui.home.report.history

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

fun RecyclerView.attachSnapHelperWithListener(snapHelper: SnapHelper, behavior: SnapPositionScrollListener.SnapNotifyMode, onSnapPositionChangeListener: SnapPositionScrollListener.SnapPositionListener) {
    // Clears any existing fling listener, because attachToRecyclerView throws when one is already
    // set.
    onFlingListener = null
    snapHelper.attachToRecyclerView(this)
    addOnScrollListener(SnapPositionScrollListener(snapHelper, behavior, onSnapPositionChangeListener))
}

fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
    // Returns NO_POSITION when there is no layout manager or no view to snap to.
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}
