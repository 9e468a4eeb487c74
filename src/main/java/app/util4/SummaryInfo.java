package app.util4;

import app.streak.StreakRangeData;

/**
 * The streak summary as the repository reads it (AppHelpers.loadSummaryInfo): the latest streak,
 * or null when there is no finished day yet.
 */
public final class SummaryInfo {
    private SummaryInfo() {
    }

    /**
     * The first commit passes whether special periods are left out and whether weeks start on
     * Monday; the latest streak does not depend on either.
     */
    public static StreakRangeData load(boolean excludeSpecialPeriod, boolean mondayFirstDay) {
        return StreakSummary.INSTANCE.latest();
    }
}
