package app.period

/** A milestone badge of the streak challenge. */
typealias Period = StreakChallengeBadge

/** A milestone badge of the apex streak challenge. */
typealias LabeledPeriod = ApexStreakBadge
