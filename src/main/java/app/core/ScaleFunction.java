/*
 * Converts a number between two scales, with kind choosing the order of steps. Kind 0 first bounds
 * the input with the owner's min and max and then converts it through fontScale. Any other kind
 * converts through densityScale first and then bounds the converted value, so only that path
 * bounds the output itself.
 */
package app.core;

public final class ScaleFunction extends Function1Base implements OneArgFunction {
    public final byte kind;
    public final ScaleOwner this$0;

    public ScaleFunction(ScaleOwner scaleOwner, byte b) {
        super(1);
        this.kind = b;
        this.this$0 = scaleOwner;
    }

    @Override
    public final Object invoke(Object obj) {
        ScaleOwner scaleOwner = this.this$0;
        switch (this.kind) {
            case 0: {
                double doubleValue = ((Number) obj).doubleValue();
                return scaleOwner.fontScale.convert(CoroutineUtils.clamp(doubleValue, scaleOwner.min, scaleOwner.max));
            }
            default: {
                double doubleValue2 = ((Number) obj).doubleValue();
                return CoroutineUtils.clamp(scaleOwner.densityScale.convert(doubleValue2), scaleOwner.min, scaleOwner.max);
            }
        }
    }
}
