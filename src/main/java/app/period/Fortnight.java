/*
 * Provides the shared 14-day StreakChallengeBadge, built from two drawable resources; the public
 * constructor still allows other instances.
 */
package app.period;

import life.enerjoy.alarm.R;

public final class Fortnight extends StreakChallengeBadge {

    public static final Fortnight INSTANCE = new Fortnight(R.drawable.id_fortnight, R.drawable.id_fortnight_alt, 14);

    public Fortnight(int iconId, int altIconId, int days) {
        super(iconId, altIconId, days);
    }
}
