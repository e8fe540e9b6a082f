// kotlinx.coroutines' Flow as FlowOperator names its upstream.
package app.core;

import kotlinx.coroutines.flow.Flow;

public interface SourceFlow extends Flow {
}
