/*
 * Pairs a back callback with an optional owner and derives equality, hash code and text from both
 * fields.
 */
package app.core;

public final class OnBackPressedCallbackInfo extends BackEventInfo {
    public final BackCallback callback;
    public final OwnerHandle owner;

    public OnBackPressedCallbackInfo(BackCallback callback, OwnerHandle owner) {
        super();
        // A null callback throws NullPointerException here; a null owner is accepted.
        callback.getClass();
        this.callback = callback;
        this.owner = owner;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnBackPressedCallbackInfo)) {
            return false;
        }
        OnBackPressedCallbackInfo onBackPressedCallbackInfo = (OnBackPressedCallbackInfo) obj;
        return Comparisons.equal(this.callback, onBackPressedCallbackInfo.callback) && Comparisons.equal(this.owner, onBackPressedCallbackInfo.owner);
    }

    public final int hashCode() {
        int callbackHash = this.callback.hashCode() * 31;
        OwnerHandle ownerHandle = this.owner;
        // A null owner adds 0. A callback hash of 5 with no owner gives 155.
        return callbackHash + (ownerHandle == null ? 0 : ownerHandle.hashCode());
    }

    public final String toString() {
        return "OnBackPressedCallbackInfo(callback=" + this.callback + ", owner=" + this.owner + ")";
    }
}
