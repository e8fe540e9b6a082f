package app.core;

/** okio's Timeout (SourceTimeout). */
public class TimeoutPolicy extends SourceTimeout {
}
