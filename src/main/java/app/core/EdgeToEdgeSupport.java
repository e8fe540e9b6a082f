// androidx.activity's EdgeToEdge file class: the styler chosen once by SDK level (its Impl).
package app.core;

public final class EdgeToEdgeSupport {
    /**
     * Public and not final: null until some code assigns it, and replaceable at any time.
     */
    public static SystemBarStyler impl;

    private EdgeToEdgeSupport() {
    }
}
