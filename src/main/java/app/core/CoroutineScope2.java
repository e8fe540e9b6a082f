// kotlinx's CoroutineScope under the name the click actions and tasks give it.
package app.core;

import kotlinx.coroutines.CoroutineScope;

public interface CoroutineScope2 extends CoroutineScope {
}
