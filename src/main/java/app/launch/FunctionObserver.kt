/*
 * Wraps a one-argument function as a LiveData Observer and hands every changed value to it.
 * Equality and hash come from the wrapped function, so two wrappers around an equal function count
 * as the same observer.
 */
package app.launch

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import strings.Localizer

class FunctionObserver(
	val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
	init {
		Localizer.resolve("", "")
	}

	override fun onChanged(value: Any?) {
		function.invoke(value)
	}

	/**
	 * Only another Observer that is also a FunctionAdapter can be equal; anything else, including
	 * null, gives false.
	 */
	override fun equals(other: Any?): Boolean =
		if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

	override fun getFunctionDelegate(): Function<*> = function

	override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
