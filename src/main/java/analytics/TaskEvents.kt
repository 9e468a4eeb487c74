package analytics

import app.rating.RateManager

/** Where task moments go to earn the rating prompt (its queue: RateManager.taskQueue). */
typealias TaskEvents = RateManager
