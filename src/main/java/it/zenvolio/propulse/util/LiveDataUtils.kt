/*
 * Sets an initial value and returns the same LiveData so calls can be chained.
 */
package it.zenvolio.propulse.util

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.default(value: T?): MutableLiveData<T> {
    this.value = value
    return this
}
