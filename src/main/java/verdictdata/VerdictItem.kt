package verdictdata

/** The challenge a details block is for. */
typealias VerdictItem = app.period.ChallengeType
