// kotlinx's CoroutineScope as the screens type a remembered scope (rememberCoroutineScope): Effects.rememberScope gives one.
package app.core;

import kotlinx.coroutines.CoroutineScope;

/**
 * Adds no members, so it offers exactly what CoroutineScope does.
 */
public interface TaskScope extends CoroutineScope {
}
