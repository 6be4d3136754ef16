package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.d_2

fun d_2.replaceFragment(fragment: Fragment, resId: Int) {
    val transaction = l().i()
    transaction.o(resId, fragment)
    transaction.h()
}
