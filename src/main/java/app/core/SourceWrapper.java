/*
 * Carrier that exposes one fixed source instance through SourceCarrier.
 */
package app.core;

public final class SourceWrapper implements SourceCarrier {
    public final EmptyImpl source;

    public SourceWrapper(EmptyImpl source) {
        this.source = source;
    }
}
