/*
 * Keyed value holding a clarification summary and the option chosen for it, where chosen may be
 * null. Equality and hash both cover key, summary and chosen.
 */
package app.core;

public final class ClarifyChoice implements KeyedItem {

    public final long key;
    public final String summary;
    public final String chosen;

    @Override
    public final long getKey() {
        return this.key;
    }

    public ClarifyChoice(long key, String summary, String chosen) {
        super();
        // Throws a NullPointerException for a null summary; chosen is allowed to stay null.
        summary.getClass();
        this.key = key;
        this.summary = summary;
        this.chosen = chosen;
    }

    @Override
    public String toString() {
        return "Clarify(key=" + this.key + ", summary=" + this.summary + ", chosen=" + this.chosen + ")";
    }

    @Override
    public int hashCode() {
        int res = Strings.mixString(Long.hashCode(this.key) * 31, 31, this.summary);
        String chosen = this.chosen;
        // A null choice adds zero to the hash instead of dereferencing it.
        return res + (chosen == null ? 0 : chosen.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ClarifyChoice)) {
                return false;
            } else {
                ClarifyChoice cc = (ClarifyChoice)other;
                // Compares the primitive key before the two string fields.
                if (this.key != cc.key) {
                    return false;
                } else if (!Comparisons.areEqual(this.summary, cc.summary)) {
                    return false;
                } else {
                    return Comparisons.areEqual(this.chosen, cc.chosen);
                }
            }
        } else {
            return true;
        }
    }
}
