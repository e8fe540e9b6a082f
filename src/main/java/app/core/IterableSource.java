/*
 * Supplies an iterator over its elements; no element type is fixed.
 */
package app.core;

import java.util.Iterator;

public interface IterableSource {
    Iterator iterator();
}
