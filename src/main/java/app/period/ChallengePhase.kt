package app.period

/** The date-window state of a challenge under the name the challenge screen uses. */
typealias ChallengePhase = Availability
