// Kotlin's list builder (BuildableList) under the name BackgroundAction types it.
package app.core;

public class StringList extends BuildableList {
}
