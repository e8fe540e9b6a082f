package app.core;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper {
    public final LocaleData list;

    static {
        // An empty LocaleList is built once when the class loads; the result is not kept.
        new LocaleList(new Locale[0]);
    }

    public LocaleListWrapper(LocaleData list) {
        this.list = list;
    }

    /**
     * equals compares the wrapped LocaleData, while hashCode and toString use its value field;
     * these two must stay consistent for hashing.
     */
    @Override
    public boolean equals(Object other) {
        if (other instanceof LocaleListWrapper) {
            if (this.list.equals(((LocaleListWrapper) other).list)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        return this.list.value.hashCode();
    }

    @Override
    public String toString() {
        return this.list.value.toString();
    }
}
