/*
 * Closed float interval from start to endInclusive. Equality treats every empty interval as equal,
 * and a static helper compares two boxed numbers.
 */
package app.charrange;

public final class FloatRange {
    public final float endInclusive;
    public final float start;

    public FloatRange(float f, float f2) {
        this.start = f;
        this.endInclusive = f2;
    }

    public final Comparable getEndInclusive() {
        return Float.valueOf(this.endInclusive);
    }

    public final Comparable getStart() {
        return Float.valueOf(this.start);
    }

    /**
     * A range is empty when start exceeds endInclusive or when either bound is NaN, because any
     * comparison with NaN is false. For example, 2.0..1.0 is empty.
     */
    public final boolean isEmpty() {
        return !(this.start <= this.endInclusive);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof FloatRange) && ((isEmpty() && ((FloatRange) obj).isEmpty()) || (this.start == ((FloatRange) obj).start && this.endInclusive == ((FloatRange) obj).endInclusive));
    }

    @Override
    public final int hashCode() {
        // All empty ranges hash to -1, which matches equals treating them as equal.
        if (isEmpty()) {
            return -1;
        }
        return Float.hashCode(this.endInclusive) + (Float.hashCode(this.start) * 31);
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }

    /**
     * Both arguments must be Number instances, or the cast throws ClassCastException. The
     * comparison uses their float values.
     */
    public static boolean lessThanOrEqual(Comparable a, Comparable b) {
        return ((Number) a).floatValue() <= ((Number) b).floatValue();
    }
}
