/*
 * Provides the shared 7-day StreakChallengeBadge, built from two drawable resources.
 */
package app.period;

import life.enerjoy.alarm.R;

public final class Week extends StreakChallengeBadge {

    public static final Week INSTANCE = new Week(R.drawable.id_week, R.drawable.id_week_alt, 7);

    public Week(int iconId, int altIconId, int days) {
        super(iconId, altIconId, days);
    }
}
