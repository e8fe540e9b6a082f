/*
 * Success result carrying a key string. It equals another KeyResult only when the keys match, and
 * it prints as Ok(key=...).
 */
package app.core;

public final class KeyResult {
    public final String key;

    public KeyResult(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof KeyResult) {
                KeyResult that = (KeyResult) other;
                // key is dereferenced directly, so equals and hashCode expect a non-null key.
                if (this.key.equals(that.key)) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return MessageFormatter.wrap("Ok(key=", this.key, ")");
    }
}
