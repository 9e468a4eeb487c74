package mooddb

/** The mood database's DAO implementation. */
typealias MoodDaoImpl = ralvora.RalvoRaDao
