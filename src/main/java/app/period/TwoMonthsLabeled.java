/*
 * Provides the shared 60-day ApexStreakBadge, passing two drawables, the day count and a title
 * string resource to the superclass.
 */
package app.period;

import life.enerjoy.alarm.R;

public final class TwoMonthsLabeled extends ApexStreakBadge {

    public static final TwoMonthsLabeled INSTANCE = new TwoMonthsLabeled(R.drawable.id_two_months_labeled, R.drawable.id_two_months_labeled_alt, 60, R.string.title_two_months_labeled);

    public TwoMonthsLabeled(int iconId, int altIconId, int days, int titleId) {
        super(iconId, altIconId, days, titleId);
    }
}
