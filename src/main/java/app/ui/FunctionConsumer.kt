/*
 * Adapts a Kotlin lambda to an RxJava Consumer by passing each value to it.
 */
package app.ui

import io.reactivex.functions.Consumer

internal class FunctionConsumer(private val action : (Any) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        action(t)
    }
}
