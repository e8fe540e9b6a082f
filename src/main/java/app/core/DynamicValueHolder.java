/*
 * Wraps a LoadingState as a DynamicValue whose resolve ignores the locals map and returns the
 * state's current value. Two holders are equal only when they wrap the same state object.
 */
package app.core;

public final class DynamicValueHolder implements DynamicValue {
    public final LoadingState state;

    public DynamicValueHolder(LoadingState state) {
        this.state = state;
    }

    @Override
    public final Object resolve(LocalsMap size) {
        return state.getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DynamicValueHolder dynamicValueHolder)) {
            return false;
        }
        return state == dynamicValueHolder.state;
    }

    @Override
    public final int hashCode() {
        return state.hashCode();
    }

    @Override
    public final String toString() {
        return "DynamicValueHolder(state=" + state + ")";
    }
}
