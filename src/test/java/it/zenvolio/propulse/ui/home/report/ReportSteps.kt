package it.zenvolio.propulse.ui.home.report

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import it.zenvolio.propulse.Session

/** The rows the list shows, laid out tall enough for all of them. */
fun RecyclerView.rows(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST))
    layout(0, 0, 1080, measuredHeight)
    return (0 until childCount).map { getChildAt(it) }
}

/** The rows a list [listId] shows. */
fun Session.rows(listId: String = "rv"): List<View> = (view(listId) as RecyclerView).rows()

/** The non-blank texts of a view and its children, visible or not. */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString()).filter { it.isNotBlank() }
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The fragments the activity holds, with those they hold. */
fun Session.fragments(): List<Fragment> {
    fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
    return all((activity as FragmentActivity).supportFragmentManager.fragments)
}

/** The fragment of [type] the activity holds. */
fun <T : Fragment> Session.fragment(type: Class<T>): T = type.cast(fragments().first { type.isInstance(it) })

/** Clicks row [index] of list [listId], or its view [clickId]. */
fun Session.clickRow(index: Int, clickId: String? = null, listId: String = "rv"): Session {
    val row = await { rows(listId).size > index }.rows(listId)[index]
    (if (clickId == null) row else row.findViewById<View>(activity.resources.getIdentifier(clickId, "id", activity.packageName))).performClick()
    return settle()
}

/** Step 1 with a quick range ([quickButton]: quick_date_btn_1..4), the fleet at [fleet], then continue. */
fun Session.pickRangeAndFleet(quickButton: String, fleet: Int = 0): Session =
    click(quickButton).click("continue_btn").clickRow(fleet, "container")
