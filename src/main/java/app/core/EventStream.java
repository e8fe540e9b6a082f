package app.core;

import kotlinx.coroutines.flow.Flow;

/** kotlinx's Flow as the event dialog types the flow of its report note (NoteFlowLambda). */
public interface EventStream extends Flow {
}
