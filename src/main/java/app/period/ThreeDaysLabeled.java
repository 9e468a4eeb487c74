/*
 * Provides the shared 3-day ApexStreakBadge, passing two drawables, the day count and a title
 * string resource to the superclass.
 */
package app.period;

import life.enerjoy.alarm.R;

public final class ThreeDaysLabeled extends ApexStreakBadge {

    public static final ThreeDaysLabeled INSTANCE = new ThreeDaysLabeled(R.drawable.id_three_days_labeled, R.drawable.id_three_days_labeled_alt, 3, R.string.title_three_days_labeled);

    public ThreeDaysLabeled(int iconId, int altIconId, int days, int titleId) {
        super(iconId, altIconId, days, titleId);
    }
}
