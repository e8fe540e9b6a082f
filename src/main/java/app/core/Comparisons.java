/*
 * Static pass-throughs that let the Java files call Kotlin, coroutine and Compose runtime
 * functions directly. The equality names, compare and throwUninitialized reach Intrinsics, and the
 * context helpers reach CoroutineContext.Element's default implementations. The Compose bridges
 * unwrap the app's wrappers before calling the library. None of them keep state.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics: the equality and checks that compiled Kotlin code calls. */
public class Comparisons {
    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal and a null against a non-null is not; otherwise the first argument's
        // equals decides.
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equalsNullable(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equals(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** kotlinx's runBlocking(context, block) (AttachmentLoader variant 7 waits for its job with it). */
    public static Object await(kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block) throws InterruptedException {
        // runBlocking blocks the calling thread until block completes and returns its result.
        return kotlinx.coroutines.BuildersKt.runBlocking(context, block);
    }

    public static int compare(int first, int second) {
        // Returns -1, 0 or 1, so compare(3, 5) is -1 and compare(5, 5) is 0.
        return Intrinsics.compare(first, second);
    }

    /**
     * ContentInViewNode's requireBringIntoViewSpec as its copy (DragAnimator) reads it: the node's LocalBringIntoViewSpec,
     * as a ScrollClamp whose clampScrollDelta is that spec's calculateScrollDistance.
     */
    public static ScrollClamp getOrCreate(androidx.compose.ui.node.CompositionLocalConsumerModifierNode node,
            androidx.compose.runtime.CompositionLocal local) {
        // The spec is read once, when getOrCreate runs; the returned clamp keeps that spec, so it
        // does not see a later change to the local.
        androidx.compose.foundation.gestures.BringIntoViewSpec spec = (androidx.compose.foundation.gestures.BringIntoViewSpec) UiUtils.localValue(node, local);
        return new ScrollClamp() {
            @Override
            public float clampScrollDelta(float delta, float currentOffset, float maxOffset) {
                return spec.calculateScrollDistance(delta, currentOffset, maxOffset);
            }
        };
    }

    public static void throwUninitialized(String propertyName) {
        // Always throws UninitializedPropertyAccessException and never returns normally.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    // Kotlin's CoroutineContext.Element defaults, as the context element copies call them.
    public static <E> E getElement(CoroutineContext.Element element, CoroutineContext.Key key) {
        // Returns the element itself when its key matches, else null; the cast is unchecked.
        return (E) CoroutineContext.Element.DefaultImpls.get(element, key);
    }

    public static <C> C plusContext(CoroutineContext.Element element, CoroutineContext context) {
        return (C) CoroutineContext.Element.DefaultImpls.plus(element, context);
    }

    public static <C> C minusKey(CoroutineContext.Element element, CoroutineContext.Key key) {
        return (C) CoroutineContext.Element.DefaultImpls.minusKey(element, key);
    }

    public static CoroutineContext minusKeyOf(CoroutineContext.Element element, CoroutineContext.Key key) {
        // Typed as CoroutineContext so callers need no cast: the empty context when key is the
        // element's own key, else the element.
        return CoroutineContext.Element.DefaultImpls.minusKey(element, key);
    }

    /** The Shop tab (ShopScreen), as UiStateAction kind 0 calls it. */
    public static void render(ClickAction onContact, Editor composer, int changed) {
        ShopScreenKt.ShopScreen(onContact, composer.real, changed);
    }

    /** Foundation's BoxWithConstraints (modifier and content; alignment and min constraints left default), as ComposeLambda 6 restarts it. */
    public static void surface(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function3 content, androidx.compose.runtime.Composer composer, int changed) {
        // The trailing 6 is 2 + 4, the defaults-mask bits of the second and third parameters, so
        // the null and false are placeholders the library replaces.
        androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(UiModifier.real(modifier), null, false,
                (kotlin.jvm.functions.Function3) Editor.content(content), composer, changed, 6);
    }
}
