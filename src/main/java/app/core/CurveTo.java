package app.core;

public final class CurveTo extends PathSegment {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;
    public final float x3;
    public final float y3;

    public CurveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.x3 = x3;
        this.y3 = y3;
    }

    /**
     * Float.compare makes two NaN coordinates equal and keeps 0.0f and -0.0f apart, which matches
     * Float.hashCode; plain == would break both.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurveTo)) {
            return false;
        }
        CurveTo other = (CurveTo) obj;
        // All six coordinates must match. Changing which fields take part here requires the same
        // change in hashCode.
        if (Float.compare(this.x1, other.x1) != 0 || Float.compare(this.y1, other.y1) != 0) {
            return false;
        }
        if (Float.compare(this.x2, other.x2) != 0 || Float.compare(this.y2, other.y2) != 0 || Float.compare(this.x3, other.x3) != 0) {
            return false;
        }
        if (Float.compare(this.y3, other.y3) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same six fields, in the order x1, y1, x2, y2, x3, y3, so equal curves hash
        // equally.
        int hash = MessageFormatter.mixHash(this.y1, Float.hashCode(this.x1) * 31, 31);
        int hash2 = MessageFormatter.mixHash(this.y2, MessageFormatter.mixHash(this.x2, hash, 31), 31);
        return Float.hashCode(this.y3) + MessageFormatter.mixHash(this.x3, hash2, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = MessageFormatter.startBuilder("CurveTo(x1=", this.x1, ", y1=", this.y1, ", x2=");
        sb.append(this.x2);
        sb.append(", y2=");
        sb.append(this.y2);
        sb.append(", x3=");
        sb.append(this.x3);
        sb.append(", y3=");
        sb.append(this.y3);
        sb.append(")");
        return sb.toString();
    }
}
