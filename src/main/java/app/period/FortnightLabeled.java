/*
 * Provides the shared 14-day ApexStreakBadge, passing two drawables, the day count and a title
 * string resource to the superclass.
 */
package app.period;

import life.enerjoy.alarm.R;

public final class FortnightLabeled extends ApexStreakBadge {

    public static final FortnightLabeled INSTANCE = new FortnightLabeled(R.drawable.id_fortnight_labeled, R.drawable.id_fortnight_labeled_alt, 14, R.string.title_fortnight_labeled);

    public FortnightLabeled(int iconId, int altIconId, int days, int titleId) {
        super(iconId, altIconId, days, titleId);
    }
}
