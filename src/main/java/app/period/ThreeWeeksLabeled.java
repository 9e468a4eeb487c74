/*
 * Provides the shared 21-day ApexStreakBadge, passing two drawables, the day count and a title
 * string resource to the superclass.
 */
package app.period;

import life.enerjoy.alarm.R;

public final class ThreeWeeksLabeled extends ApexStreakBadge {

    public static final ThreeWeeksLabeled INSTANCE = new ThreeWeeksLabeled(R.drawable.id_three_weeks_labeled, R.drawable.id_three_weeks_labeled_alt, 21, R.string.title_three_weeks_labeled);

    public ThreeWeeksLabeled(int iconId, int altIconId, int days, int titleId) {
        super(iconId, altIconId, days, titleId);
    }
}
