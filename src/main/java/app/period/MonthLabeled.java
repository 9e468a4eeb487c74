/*
 * Provides the shared 30-day ApexStreakBadge, built from two drawables and a title string
 * resource.
 */
package app.period;

import life.enerjoy.alarm.R;

public final class MonthLabeled extends ApexStreakBadge {

    public static final MonthLabeled INSTANCE = new MonthLabeled(R.drawable.id_month_labeled, R.drawable.id_month_labeled_alt, 30, R.string.title_month_labeled);

    public MonthLabeled(int iconId, int altIconId, int days, int titleId) {
        super(iconId, altIconId, days, titleId);
    }
}
