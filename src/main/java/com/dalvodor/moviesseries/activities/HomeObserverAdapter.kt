/*
 * Wraps a plain Kotlin function as a LiveData Observer that passes each new value to it. Equality
 * and hash come from the wrapped function, so two adapters around the same function count as the
 * same observer.
 */
package com.dalvodor.moviesseries.activities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class HomeObserverAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
