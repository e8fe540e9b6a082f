/*
 * Wraps an int font style code compared by value; toString names 0 as Normal, 1 as Italic and any
 * other value as Invalid.
 */
package app.core;

public final class FontStyle {
    public final int value;

    public FontStyle(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object that is not a FontStyle, including null, is unequal.
        if (obj instanceof FontStyle) {
            return this.value == ((FontStyle) obj).value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        int value = this.value;
        return value == 0 ? "Normal" : value == 1 ? "Italic" : "Invalid";
    }
}
