// kotlinx's MutableStateFlow under the name the files give it; updateState(expected, value) is its compare-and-set as StateFlowImpl names it (a null expected sets the value).
package app.core

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class DataStore<T>(value: T) : MutableStateFlow<T> by MutableStateFlow(value), StateSource, ValueStore {
    @Suppress("UNCHECKED_CAST")
    fun updateState(expected: Any?, value: T): Boolean =
        if (expected == null) { this.value = value; true } else compareAndSet(expected as T, value)

    /** updateState as AppStateAction names it. */
    fun set(expected: Any?, value: T): Boolean = updateState(expected, value)

    /**
     * Writes without comparing, just like assigning value.
     */
    fun set(value: T) { this.value = value }

    /** updateState as CalendarActionTask names it. */
    @Suppress("UNCHECKED_CAST")
    override fun put(expected: Any?, value: Any?): Boolean = updateState(expected, value as T)
}
