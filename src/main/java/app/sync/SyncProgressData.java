/*
 * Immutable sync progress snapshot: a progress fraction plus failed and done flags, compared by
 * value.
 */
package app.sync;

import app.util.Helpers;

public final class SyncProgressData {
    public final boolean isFailed;
    public final boolean done;
    public final float progress;

    public SyncProgressData(float progress, boolean isFailed, boolean done) {
        this.isFailed = isFailed;
        this.done = done;
        this.progress = progress;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SyncProgressData) {
            SyncProgressData other = (SyncProgressData) obj;
            // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, which matches how
            // Float.hashCode treats those values.
            return isFailed == other.isFailed && done == other.done && Float.compare(progress, other.progress) == 0;
        }
        return false;
    }

    public final int hashCode() {
        // Adds the progress hash to a Helpers.hashBoolean result seeded with isFailed's hash times
        // 31.
        return Float.hashCode(progress) + Helpers.hashBoolean(Boolean.hashCode(isFailed) * 31, 31, done);
    }

    public final String toString() {
        return "SyncProgressData(isFailed=" + isFailed + ", done=" + done + ", progress=" + progress + ")";
    }
}
