// Kotlin's empty list (EmptyLists) under the name DiaryViewModel reads it by.
package app.core;

import java.util.List;

public class EmptyListHolder extends EmptyLists {
    /**
     * The same object as the inherited INSTANCE, under the field name value.
     */
    public static final List value = INSTANCE;
}
