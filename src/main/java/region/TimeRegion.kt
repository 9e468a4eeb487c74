package region

import app.streak.DownloadRecord
import app.streak.StreakRange

// SuspendRunner kind 14 (the streak popup's last check, PromoEntry): is the completed habit's day
// inside the current streak? Its members are in app/coroutine/SuspendRunnerParts.kt.

/** A span of day indexes: the current streak. */
typealias TimeRegion = StreakRange

/** The streak popup's record: count is the day index checked, url receives the matching streak. */
typealias TimeRegionMatcher = DownloadRecord
