package pf

import app.db.dao.TimerDao
import app.util3.DateUtils

/** The focus timer DAO under its R8 name. */
typealias a_2 = TimerDao

/** Day index of the earliest stored timer record (today when there is none). */
fun TimerDao.a(): Int = getAllRecords().minOfOrNull { it.day } ?: DateUtils.getTodayIndex()
