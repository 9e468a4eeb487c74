/*
 * Provides the shared 7-day ApexStreakBadge, built from two drawables and a title string resource.
 */
package app.period;

import life.enerjoy.alarm.R;

public final class WeekLabeled extends ApexStreakBadge {

    public static final WeekLabeled INSTANCE = new WeekLabeled(R.drawable.id_week_labeled, R.drawable.id_week_labeled_alt, 7, R.string.title_week_labeled);

    public WeekLabeled(int iconId, int altIconId, int days, int titleId) {
        super(iconId, altIconId, days, titleId);
    }
}
