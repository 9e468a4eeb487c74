package Lf

/** The streak settings (R8 package `Lf`). */
typealias StreakStore = app.streak.StreakStore

/** Whether the user closed the badge introduction. */
val app.streak.StreakStore.isBadgeClosed: Boolean
    get() = badgeIntroductionClosed
