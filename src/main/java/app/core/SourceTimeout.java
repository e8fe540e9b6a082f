package app.core;

import okio.Timeout;

/** okio's Timeout; TimeoutPolicy is another name for it. */
public class SourceTimeout extends Timeout {
}
