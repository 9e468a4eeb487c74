package challenge

// Names the first-commit code imports from this package, as aliases of the classes they denote.

typealias ChallengeDao_Impl = alarm.schedule.dao.RoomChallengeDaoImpl
typealias ChallengeRepository = alarm.schedule.dao.ActionLoggingChallengeDao
