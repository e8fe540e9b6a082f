// kotlinx's Flow as the event dialog types the flow of its report note (NoteFlowLambda).
package app.core;

import kotlinx.coroutines.flow.Flow;

/**
 * Adds no members, so a value of this type is used only through Flow's own operations.
 */
public interface EventStream extends Flow {
}
