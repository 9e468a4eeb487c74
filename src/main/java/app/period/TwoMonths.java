/*
 * Provides the shared 60-day StreakChallengeBadge, counting two months as 30 days each.
 */
package app.period;

import life.enerjoy.alarm.R;

public final class TwoMonths extends StreakChallengeBadge {

    public static final TwoMonths INSTANCE = new TwoMonths(R.drawable.id_two_months, R.drawable.id_two_months_alt, 60);

    public TwoMonths(int iconId, int altIconId, int days) {
        super(iconId, altIconId, days);
    }
}
