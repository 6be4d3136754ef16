/*
 * Subscribes a lambda to a view's clicks, dropping any click that comes within the throttle time
 * after an accepted one.
 */
package app.ui

import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

fun View.clicks(throttledTime : Long = 1000L,
                onClick: (t: Any) -> Unit): Disposable {
    return RxView.clicks(this)
            .throttleFirst(throttledTime, TimeUnit.MILLISECONDS)
            .subscribe(FunctionConsumer(onClick))
}
