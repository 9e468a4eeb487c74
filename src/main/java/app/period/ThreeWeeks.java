/*
 * Provides the shared 21-day StreakChallengeBadge, counting three weeks of 7 days, built from two
 * drawable resources.
 */
package app.period;

import life.enerjoy.alarm.R;

public final class ThreeWeeks extends StreakChallengeBadge {

    public static final ThreeWeeks INSTANCE = new ThreeWeeks(R.drawable.id_three_weeks, R.drawable.id_three_weeks_alt, 21);

    public ThreeWeeks(int iconId, int altIconId, int days) {
        super(iconId, altIconId, days);
    }
}
