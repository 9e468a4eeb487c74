/*
 * Provides the shared 30-day StreakChallengeBadge, built from two drawable resources.
 */
package app.period;

import life.enerjoy.alarm.R;

public final class Month extends StreakChallengeBadge {

    public static final Month INSTANCE = new Month(R.drawable.id_month, R.drawable.id_month_alt, 30);

    public Month(int iconId, int altIconId, int days) {
        super(iconId, altIconId, days);
    }
}
