/*
 * Immutable value holding a progress count, a target and a long id, with equals, hashCode and
 * toString all built from those three fields, so two instances are equal only when id, progress
 * and target all match.
 */
package app.progress2;

import app.util.Helpers;

// Holds progress toward a target
public final class ProgressData {
        public final long id;
        public final int progress;
        public final int target;


    /**
     * Argument order differs from the field order: the first two ints become progress and target,
     * and the long timestamp becomes id.
     */
    public ProgressData(int startProgress, int endProgress, long timestamp) {
        id = timestamp;
        progress = startProgress;
        target = endProgress;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ProgressData)) return false;
        ProgressData other = (ProgressData) object;
        if (id != other.id) return false;
        if (progress != other.progress) return false;
        return target == other.target;
    }

    @Override
    public int hashCode() {
        // Every field that equals compares feeds the hash, so equal instances hash alike; the
        // final step adds target's hash, which is the int itself, to the combined value.
        int result = Long.hashCode(id) * 31;
        result = Helpers.hashCombine(progress,result, 31);
        result = Integer.hashCode(target) +  result;
        return result;
    }

    @Override
    public String toString() {
        return "ProgressData(id=" + id + ", progress=" + progress + ", target=" + target + ")";
    }
}
