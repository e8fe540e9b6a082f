package app.core;

/**
 * original stays fixed at construction, while current can be reassigned later.
 */
public final class Holder {
    public Item current;
    public final Item original;

    /**
     * Both fields start as the same Item.
     */
    public Holder(Item initial) {
        this.original = initial;
        this.current = initial;
    }

    /** ShaderBrush's copy (BrushPainter) keeps its shader in value. */
    public Object value;

    public Holder(byte kind, boolean flag) {
        this((Item) null);
    }
}
