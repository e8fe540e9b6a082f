/*
 * Holds Kotlin's singleton empty list in one static field, which EmptyItems, EmptyList and
 * EmptyListHolder inherit.
 */
package app.core;

import java.util.List;
import kotlin.collections.EmptyList;

/** Kotlin's empty list (kotlin.collections.EmptyList); EmptyItems is another name for it. */
public class EmptyLists {
    public static final List INSTANCE = EmptyList.INSTANCE;
}
