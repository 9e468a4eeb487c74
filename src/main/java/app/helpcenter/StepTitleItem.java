/*
 * A help list item pairing a step number with a title resource id. It has value equality over both
 * ints.
 */
package app.helpcenter;

import analytics.AnalyticsUtils;

public final class StepTitleItem extends HelpItem {
    public final int step;
    public final int stepTitle;

    public StepTitleItem(int step, int stepTitle) {
        this.step = step;
        this.stepTitle = stepTitle;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StepTitleItem)) {
            return false;
        }
        StepTitleItem item = (StepTitleItem) object;
        // Steps are compared first, so items with different steps are unequal whatever their
        // titles.
        if (this.step != item.step) {
            return false;
        }
        return this.stepTitle == item.stepTitle;
    }

    @Override
    public int hashCode() {
        // With step 1 and stepTitle 5 this gives 31*1+5 = 36.
        return (31 * Integer.hashCode(this.step)) + Integer.hashCode(this.stepTitle);
    }

    @Override
    public String toString() {
        // The text is assembled by AnalyticsUtils.buildString from the two ints and three literal
        // fragments.
        return AnalyticsUtils.buildString(this.step, this.stepTitle, "StepTitleItem(step=", ", stepTitle=", ")");
    }
}
