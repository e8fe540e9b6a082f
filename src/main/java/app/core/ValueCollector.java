// kotlinx's FlowCollector under the name the lowered flow code gives it.
package app.core;

import kotlinx.coroutines.flow.FlowCollector;

public interface ValueCollector extends FlowCollector {
}
