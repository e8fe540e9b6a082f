/*
 * Value bundling a piece of text, a selection range packed into a long, the platform
 * TextClassification for it, and a list of icons. equals checks the four fields in that order,
 * comparing the packed selection through PackedRange. toString prints the selection in
 * PackedRange's format rather than as a raw long.
 */
package app.core;

import android.view.textclassifier.TextClassification;

import java.util.ArrayList;

public final class TextClassificationResult {

    public final CharSequence text;
    /**
     * Both ends of the range live in one long, so it is compared and printed only through
     * PackedRange.
     */
    public final long selection;
    public final TextClassification textClassification;
    public final ArrayList icons;

    public TextClassificationResult(CharSequence text,
                                    long selection,
                                    TextClassification textClassification,
                                    ArrayList icons) {
        this.text = text;
        this.selection = selection;
        this.textClassification = textClassification;
        this.icons = icons;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TextClassificationResult) {
                TextClassificationResult that = (TextClassificationResult) other;
                if (!Comparisons.areEqual(this.text, that.text)) {
                    return false;
                } else if (!PackedRange.equalsPacked(this.selection, that.selection)) {
                    return false;
                } else if (!Comparisons.areEqual(this.textClassification, that.textClassification)) {
                    return false;
                } else {
                    // icons are compared with ArrayList.equals, which needs the same elements in
                    // the same order.
                    return this.icons.equals(that.icons);
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds text, selection, classification and icons with multiplier 31, the same four fields
        // that equals checks. text, classification and icons are dereferenced, so all three must
        // be non-null.
        return this.icons.hashCode()
                + (this.textClassification.hashCode()
                + Strings.mixLong(this.selection, this.text.hashCode() * 31, 31))
                * 31;
    }

    @Override
    public String toString() {
        return "TextClassificationResult(text=" + this.text
                + ", selection=" + PackedRange.format(this.selection)
                + ", textClassification=" + this.textClassification
                + ", icons=" + this.icons + ")";
    }
}
