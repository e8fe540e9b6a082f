// protobuf-lite's Parser (DataStore's shaded copy) under the name ProtoSettings keeps its parser by.
package app.core;

import androidx.datastore.preferences.protobuf.Parser;

/**
 * Adds nothing to Parser; it only gives the parser a local type name.
 */
public interface MessageParser extends Parser {
}
