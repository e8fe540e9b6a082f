/*
 * Exposes the inherited empty list a second time as instance, the same object as INSTANCE.
 */
package app.core;

import java.util.List;

/** Kotlin's empty list (EmptyLists). */
public class EmptyItems extends EmptyLists {
    public static final List instance = INSTANCE;
}
