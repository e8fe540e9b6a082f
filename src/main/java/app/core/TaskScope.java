// kotlinx's CoroutineScope as the screens type a remembered scope (rememberCoroutineScope): Effects.rememberScope gives one.
package app.core;

public interface TaskScope extends CoroutineScope2 {
}
