package app.period;

/**
 * A period of 3 days, with a main and an alternate icon.
 */
public final class ThreeDays extends CalendarHost {

    /**
     * Shared 3-day instance; the second drawable is the alternate icon.
     */
    public static final ThreeDays INSTANCE = new ThreeDays(R.drawable.id_three_days, R.drawable.id_three_days_alt, 3);

    public ThreeDays(int iconId, int altIconId, int days) {
        super(iconId, altIconId, days);
    }
}
