/*
 * Final holder for one coroutine Job reference set at construction.
 */
package app.core;

import kotlinx.coroutines.Job;

public final class ValueHolder {
    public final Job value;

    public ValueHolder(Job value) {
        this.value = value;
    }
}
