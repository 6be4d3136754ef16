/*
 * Swaps the fragment shown in content_frame of this fragment's FragmentManager for a new tagged
 * one, with slide animations and a back-stack entry so Back undoes it.
 */
package it.zenvolio.propulse.ui.base.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.topcontierra.blend.R

abstract class ContainerFragment : BaseFragment() {

    private var cache: HashMap<*, *>? = null

    private val containerId: Int = R.id.content_frame

    /**
     * Returns null when the fragment has no FragmentManager, and replaceFragment then does
     * nothing.
     */
    private fun beginTransaction(): FragmentTransaction? {
        val fragmentTransaction = fragmentManager?.beginTransaction()

        // The four animations are enter, exit, pop-enter and pop-exit, so popping slides the
        // screen back out to the right.
        fragmentTransaction?.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )

        return fragmentTransaction
    }

    fun replaceFragment(fragment: Fragment, tag: String) {

        beginTransaction()?.apply {
            replace(containerId, fragment, tag)
            addToBackStack(null)
            commit()
        }

    }

    override fun clearCache() {
        cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
