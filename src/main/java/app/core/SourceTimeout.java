package app.core;

import okio.Timeout;

/** okio's Timeout. */
public class SourceTimeout extends Timeout {
}
