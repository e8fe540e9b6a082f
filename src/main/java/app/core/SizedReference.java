/*
 * Pairs a Target reference with an int size; both are fixed at construction.
 */
package app.core;

public class SizedReference {
    public final Target reference;
    public final int size;

    public SizedReference(Target target, int i) {
        this.reference = target;
        this.size = i;
    }
}
