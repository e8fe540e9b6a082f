// The focused child's bounds as ContentInViewNode's copy (DragAnimator) asks for them (the real node measures its focused child's coordinates); declared by use.
package app.core;

public interface Anchors {
    /**
     * One abstract method, so a lambda can implement it.
     */
    BoundsRect get();
}
