package challengedb

/** The challenge database's DAO implementation (the Award table queries). */
typealias ChallengeDaoImpl = alarm.schedule.dao.ActionQueryHelper
