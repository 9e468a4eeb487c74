/*
 * Immutable holder for three float measurements, with equality, hashing and text output written by
 * hand.
 */
package app.callbacks;

import app.units.LazyItemScope;
import app.util.Helpers;
import com.appsflyer.internal.ToStringHelper;

public final class GuideSubscribeSize {

    public final float topRatio;
    public final float commentHeight;
    public final float termsBottom;


    public GuideSubscribeSize(float topRatio, float commentHeight, float termsBottom) {
        this.topRatio = topRatio;
        this.commentHeight = commentHeight;
        this.termsBottom = termsBottom;
    }


    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof GuideSubscribeSize))
            return false;
        GuideSubscribeSize other = (GuideSubscribeSize) o;
        // topRatio uses Float.compare, so NaN equals NaN while 0.0f and -0.0f differ; the other
        // two fields go through LazyItemScope.valuesEqual, and hashCode must stay consistent with
        // these rules if either one changes.
        return Float.compare(topRatio, other.topRatio) == 0 && LazyItemScope.valuesEqual(commentHeight, other.commentHeight)
                && LazyItemScope.valuesEqual(termsBottom, other.termsBottom);
    }


    @Override
    public final int hashCode() {
        int h = Float.hashCode(topRatio) * 31;
        h = Helpers.hashFloat(commentHeight, h, 31);
        return Float.hashCode(termsBottom) + h;
    }


    @Override
    public final String toString() {
        // commentHeight and termsBottom are formatted through LazyItemScope.asString, while
        // topRatio is appended as a plain float by StringBuilder.
        String ch = LazyItemScope.asString(commentHeight);
        String tb = LazyItemScope.asString(termsBottom);
        StringBuilder sb = new StringBuilder("GuideSubscribeSize(topRatio=");
        sb.append(topRatio);
        sb.append(", commentHeight=");
        sb.append(ch);
        sb.append(", termsBottom=");
        return ToStringHelper.appendAndBuild(sb, tb, ")");
    }
}
