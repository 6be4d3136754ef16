/*
 * Replaces whatever fragment fills container resId; commit runs later and throws once state is
 * saved.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.replaceFragment(fragment: Fragment, resId: Int) {
    val transaction = supportFragmentManager.beginTransaction()
    transaction.replace(resId, fragment)
    transaction.commit()
}
