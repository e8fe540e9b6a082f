// Kotlin's Lambda (a function object of a given arity) as ShaderAnimationFunction extends it: another name for LambdaBase.
package app.core;

public abstract class BaseLambda extends LambdaBase {
    public BaseLambda(int arity) {
        super(arity);
    }
}
