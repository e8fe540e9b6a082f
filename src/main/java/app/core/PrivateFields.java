// The private fields of real library classes that AttachmentLoader2's library bodies read (CursorAnimationState.animationJob as AppState.job, LayoutConfiguration's layoutConfig and usedLayoutIds as ContentMap's fieldMap and allowedNumbers, SessionWorker.key as q), reached by reflection.
package app.core;

import java.lang.reflect.Field;

public final class PrivateFields {
    @SuppressWarnings("unchecked")
    public static <T> T get(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
