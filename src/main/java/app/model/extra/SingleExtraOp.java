/*
 * An immutable, serializable pair of two int values with value-based equality. Two instances are
 * equal exactly when both fields match, hashCode combines the same two fields, and toString
 * renders both through a shared formatting helper.
 */
package app.model.extra;

import java.io.Serializable;

import app.analytics.AnalyticsUtils;

public final class SingleExtraOp implements Serializable {

    public final int extraTitle;

    public final int extraDesc;

    public SingleExtraOp(int extraTitle, int extraDesc) {
        this.extraTitle = extraTitle;
        this.extraDesc = extraDesc;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SingleExtraOp) {
                SingleExtraOp singleExtraOp = (SingleExtraOp) obj;
                if (this.extraTitle == singleExtraOp.extraTitle && this.extraDesc == singleExtraOp.extraDesc) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The title is weighted by 31 and the desc is added, so (title 2, desc 5) hashes to 2*31 +
        // 5 = 67, and equal objects always get equal hashes.
        return Integer.hashCode(this.extraDesc) + Integer.hashCode(this.extraTitle) * 31;
    }

    @Override
    public final String toString() {
        return AnalyticsUtils.formatPair(this.extraTitle, this.extraDesc, "SingleExtraOp(extraTitle=", ", extraDesc=", ")");
    }
}
