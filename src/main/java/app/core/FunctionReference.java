/*
 * Callable reference with an arity. Equality and hashing depend only on name, signature, owner
 * and, for equality, receiver; arity is never compared. toString lazily sets the resolved target
 * to this and prints a fixed text that says Kotlin reflection is not available.
 */
package app.core;

public class FunctionReference extends CallableReference implements Indexed, FunctionLike, CallableBase {

    /**
     * Kept as a byte, so only arities 0 to 127 come back from getArity unchanged.
     */
    public final byte arity;

    /**
     * Only bit 0 of `flags` is passed on as the base-class flag; the other bits are ignored.
     */
    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.arity = (byte) arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof FunctionReference) {
            CallableReference functionReference = (FunctionReference) other;
            // Two references with the same name, signature, receiver and owner are equal even if
            // their arities differ.
            return this.name.equals(functionReference.name) && this.signature.equals(functionReference.signature) && Checks.areEqual(this.receiver, functionReference.receiver) && getOwner().equals(functionReference.getOwner());
        } else if (!(other instanceof FunctionReference)) {
            return false;
        } else {
            FunctionLike functionLikeResolved = (FunctionLike) this.resolved;
            if (functionLikeResolved == null) {
                getDefaultReflection();
                this.resolved = this;
                functionLikeResolved = this;
            }
            return other.equals(functionLikeResolved);
        }
    }

    @Override
    public final int hashCode() {
        getOwner();
        // Leaves out the receiver and arity; equal references still hash alike because their
        // owner, name and signature match.
        return HashCodes.combine(getOwner().hashCode() * 31, 31, this.name) + this.signature.hashCode();
    }

    @Override
    public final String toString() {
        FunctionLike functionLikeResolved = (FunctionLike) this.resolved;
        if (functionLikeResolved == null) {
            getDefaultReflection();
            this.resolved = this;
            functionLikeResolved = this;
        }
        // If resolved points to another object, that object's text is used instead of this one's.
        if (functionLikeResolved != this) {
            return functionLikeResolved.toString();
        }
        String name = this.name;
        if ("<init>".equals(name)) {
            return "constructor (Kotlin reflection is not available)";
        }
        // For example, name "load" gives "function load (Kotlin reflection is not available)".
        return "function ".concat(name) + " (Kotlin reflection is not available)";
    }

    /**
     * Unbound form: the receiver is the shared NoReceiver.INSTANCE, so two unbound references
     * compare equal on receiver.
     */
    public FunctionReference(int arity, Class owner, String name, String signature, int flags) {
        this(arity, NoReceiver.INSTANCE, owner, name, signature, flags);
    }
}
