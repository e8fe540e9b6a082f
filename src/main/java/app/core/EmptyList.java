// Kotlin's empty list under the name AppStateAction gives it: another name for EmptyLists.
package app.core;

/**
 * Adds no members, so its INSTANCE is the field inherited from EmptyLists.
 */
public class EmptyList extends EmptyLists {
}
