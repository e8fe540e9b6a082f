/*
 * Describes a border from a shape and a corner radius as a node element. create builds a
 * ShapeBorderNode holding both values, update copies them onto an existing node, and equals and
 * hashCode compare the same two values.
 */
package app.core;

final class ShapeBorderElement extends UiNodeElement {
    public final BorderShape shape;
    public final float cornerRadius;

    public ShapeBorderElement(BorderShape shape, float cornerRadius) {
        this.shape = shape;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ShapeBorderElement) {
            ShapeBorderElement other = (ShapeBorderElement) obj;
            // The shape is compared by identity, so two distinct shape objects count as different
            // even if their own equals would match.
            if (this.shape == other.shape && this.cornerRadius == other.cornerRadius) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final UiNode create() {
        ShapeBorderNode node = new ShapeBorderNode();
        node.shape = this.shape;
        node.cornerRadius = this.cornerRadius;
        return node;
    }

    @Override
    public final void update(UiNode uiNode) {
        ShapeBorderNode node = (ShapeBorderNode) uiNode;
        // Overwrites both fields, so a reused node ends up just as create would have built it.
        node.shape = this.shape;
        node.cornerRadius = this.cornerRadius;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.cornerRadius) + (this.shape.hashCode() * 31);
    }
}
