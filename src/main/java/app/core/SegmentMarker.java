package app.core;

import kotlinx.coroutines.NotCompleted;

/** kotlinx.coroutines' NotCompleted marker of a segment. */
public interface SegmentMarker extends NotCompleted {
}
