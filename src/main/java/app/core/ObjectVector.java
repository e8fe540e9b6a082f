// Compose's MutableVector as the ResultRecord copy reads it: its content array and its size.
package app.core;

import androidx.compose.runtime.collection.MutableVector;

public final class ObjectVector {
    public final Object[] content;
    public final int size;

    /**
     * size is read once here, so later adds or removes on the vector leave it unchanged. Only the
     * first size slots of content hold entries.
     */
    public ObjectVector(MutableVector vector) {
        this.content = vector.getContent();
        this.size = vector.getSize();
    }
}
