/*
 * Provides the shared 3-day StreakChallengeBadge, built from two drawable resources and the count
 * 3.
 */
package app.period;

import life.enerjoy.alarm.R;

public final class ThreeDays extends StreakChallengeBadge {

    public static final ThreeDays INSTANCE = new ThreeDays(R.drawable.id_three_days, R.drawable.id_three_days_alt, 3);

    public ThreeDays(int iconId, int altIconId, int days) {
        super(iconId, altIconId, days);
    }
}
