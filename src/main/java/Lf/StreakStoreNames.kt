package Lf

/** Whether the user closed the badge introduction. */
val app.streak.StreakStore.isBadgeClosed: Boolean
    get() = badgeIntroductionClosed
