/*
 * Immutable value describing a calendar: its identifier, display name, account, color as an int,
 * and primary and writable flags. Equality is field by field, the hash is built from the same six
 * fields, and toString lists them all.
 */
package app.core;

public final class CalendarInfo {
    public final String id;
    public final String name;
    public final String account;
    public final int color;
    public final boolean isPrimary;
    public final boolean writable;

    public CalendarInfo(String id, String name, String account,
                        int color, boolean isPrimary, boolean writable) {
        // Throws a NullPointerException when id is null; name and account get no such check here.
        id.getClass();
        this.id = id;
        this.name = name;
        this.account = account;
        this.color = color;
        this.isPrimary = isPrimary;
        this.writable = writable;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CalendarInfo) {
                CalendarInfo calendarInfo = (CalendarInfo) other;
                // After the identity and type checks, every one of the six fields must match. id
                // goes through the comparison helper, while name and account call equals directly.
                if (Comparisons.areEqual(this.id, calendarInfo.id) && this.name.equals(calendarInfo.name)
                        && this.account.equals(calendarInfo.account) && this.color == calendarInfo.color
                        && this.isPrimary == calendarInfo.isPrimary && this.writable == calendarInfo.writable)
                    return true;
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines id, name, account, color, isPrimary and writable in that order with multiplier
        // 31, so instances that are equal under equals produce the same hash.
        return Boolean.hashCode(this.writable) + Strings.mixBoolean(
                MessageFormatter.mixInt(this.color, Strings.mixString(Strings.mixString(this.id.hashCode() * 31, 31, this.name), 31, this.account), 31), 31, this.isPrimary);
    }

    @Override
    public String toString() {
        return MessageFormatter.startBuilder("CalendarInfo(id=", this.id, ", name=", this.name, ", account=")
                .append(this.account).append(", color=").append(this.color).append(", isPrimary=")
                .append(this.isPrimary).append(", writable=").append(this.writable).append(")").toString();
    }
}
