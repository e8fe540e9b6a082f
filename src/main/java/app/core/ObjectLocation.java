/*
 * Value holder for a group number and an optional data offset, with equality, hashing and text
 * form over both fields.
 */
package app.core;

public final class ObjectLocation {
    public final int group;
    public final Integer dataOffset;
    public ObjectLocation(int group, Integer dataOffset) { this.group = group; this.dataOffset = dataOffset; }
    @Override
    public final boolean equals(Object other) {
        if (this == other) { return true; }
        if (!(other instanceof ObjectLocation)) { return false; }
        ObjectLocation that = (ObjectLocation) other;
        if (this.group != that.group) { return false; }
        if (!Comparisons.equalsNullable(this.dataOffset, that.dataOffset)) { return false; }
        return true;
    }
    @Override
    public final int hashCode() {
        // Hash is 31 times the group plus the offset's hash, with null counting as 0; group 2 and
        // offset 5 give 62 + 5 = 67.
        int result = Integer.hashCode(this.group) * 31;
        Integer num = this.dataOffset;
        return result + (num == null ? 0 : num.hashCode());
    }
    @Override
    public final String toString() {
        return "ObjectLocation(group=" + this.group + ", dataOffset=" + this.dataOffset + ")";
    }
}
