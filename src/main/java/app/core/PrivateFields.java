// The private fields and methods of real library classes that the library bodies read (CursorAnimationState.animationJob as AppState.job, LayoutConfiguration's layoutConfig and usedLayoutIds as ContentMap's fieldMap and allowedNumbers, SessionWorker.key as q; ComposeLambda's copies of Compose internals: the composer's reader and reuse state, the lazy item's index and key, the text menu; foundation's ContentInViewNode and BringIntoViewResponderNode for CalendarActionTask cases 3 and 10; androidx.core's insets-animation internals for WindowInsetsAnimator; protobuf-lite's getDefaultInstance(Class) and ui-text's NonNullValueClassSaver and saver lambdas for the message-info and saver copies), reached by reflection; and their private classes' instances (construct).
package app.core;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Each lookup walks from the owner's class up through its superclasses, makes the found member
 * accessible and uses it. A Class passed as owner means a static member, so null is used as the
 * receiver. Reflection failures come back as IllegalStateException, except that a RuntimeException
 * thrown by the called code itself is rethrown as is.
 */
public final class PrivateFields {
    /** A field's value; owner is the class for a static one. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Object owner, String name) {
        try {
            return (T) field(owner, name).get(owner instanceof Class ? null : owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void set(Object owner, String name, Object value) {
        try {
            field(owner, name).set(owner instanceof Class ? null : owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls the declared method of that name whose parameters take the arguments; owner is the class for a static one. */
    @SuppressWarnings("unchecked")
    public static <T> T call(Object owner, String name, Object... args) {
        // Methods are searched class by class, subclass first, so a subclass method with the same
        // name and accepted arguments is taken before a superclass one. Within one class, the
        // first matching overload found is invoked.
        for (Class<?> c = owner instanceof Class ? (Class<?>) owner : owner.getClass(); c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && takes(method.getParameterTypes(), args)) {
                    try {
                        method.setAccessible(true);
                        return (T) method.invoke(owner instanceof Class ? null : owner, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        // Reached only when no class in the chain declares a method of that name that accepts the
        // arguments.
        throw new IllegalStateException(new NoSuchMethodException(name));
    }

    /** A new instance of the class of that name by its declared constructor that takes the arguments. */
    @SuppressWarnings("unchecked")
    public static <T> T construct(String className, Object... args) {
        try {
            // The class is loaded by its full binary name, so nested classes are named with $
            // between outer and inner names.
            for (Constructor<?> constructor : Class.forName(className).getDeclaredConstructors()) {
                if (takes(constructor.getParameterTypes(), args)) {
                    constructor.setAccessible(true);
                    return (T) constructor.newInstance(args);
                }
            }
            throw new NoSuchMethodException(className);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Arguments match when the counts agree and each non-null argument is an instance of its
     * parameter type, with primitives compared through their wrapper. For example, parameters
     * (int, String) accept (5, null): int wraps to Integer, 5 is a boxed Integer, and null matches
     * any type.
     */
    private static boolean takes(Class<?>[] types, Object[] args) {
        if (types.length != args.length) return false;
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i].isPrimitive() ? java.lang.invoke.MethodType.methodType(types[i]).wrap().returnType() : types[i];
            if (args[i] != null && !type.isInstance(args[i])) return false;
        }
        return true;
    }

    private static Field field(Object owner, String name) throws NoSuchFieldException {
        for (Class<?> c = owner instanceof Class ? (Class<?>) owner : owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                // A field declared lower in the chain hides one of the same name above it, and the
                // nearest one is returned.
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // declared higher up
            }
        }
        throw new NoSuchFieldException(name);
    }
}
