/*
 * Supplies subclasses with an injected Navigator and a log tag from the runtime class's simple
 * name, and calls clearCache once the view is destroyed.
 */
package it.zenvolio.propulse.ui.base.fragment

import app.core.ui.fragment.CoreFragment
import it.zenvolio.propulse.navigation.Navigator
import javax.inject.Inject

abstract class BaseFragment : CoreFragment() {

    @Inject lateinit var navigator: Navigator

    val logTag: String = javaClass.simpleName

    private var cache: HashMap<*, *>? = null

    open fun clearCache() {
        cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
