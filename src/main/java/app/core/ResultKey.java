/*
 * Value key made of a set of errors and an optional failure, compared and hashed by both; EMPTY
 * holds an empty set and no failure.
 */
package app.core;

import java.util.ArrayList;
import java.util.Set;

public final class ResultKey {
    public static final ResultKey EMPTY;
    public final Set errors;
    public final Comparisons failure;

    static {
        EMPTY = new ResultKey(CollectionUtils.toSet(new ArrayList()), null);
    }

    public ResultKey(Set errors, Comparisons failure) {
        this.errors = errors;
        this.failure = failure;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ResultKey)) {
            return false;
        }
        ResultKey other = (ResultKey) o;
        if (!other.errors.equals(this.errors) || !Comparisons.areEqual(other.failure, this.failure)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = this.errors.hashCode();
        // The hash is (errors hash + 1517) * 41 plus the failure's hash, or plus 0 when there is
        // no failure: for an empty set and no failure, (0 + 1517) * 41 = 62197.
        int i = (hash + 1517) * 41;
        Comparisons comparisons = this.failure;
        return (comparisons != null ? comparisons.hashCode() : 0) + i;
    }
}
