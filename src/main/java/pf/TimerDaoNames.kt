package pf

import app.db.dao.TimerDao

/** The focus timer DAO under its R8 name. */
typealias a_2 = TimerDao

/** Day index of the earliest stored timer record (TimerDaoImpl's MIN(day) query, [TimerDao.getCount]). */
fun TimerDao.a(): Int = getCount()
