package pf

import app.db.dao.TimerDao

/** Day index of the earliest stored timer record (TimerDaoImpl's MIN(day) query, [TimerDao.getCount]). */
fun TimerDao.a(): Int = getCount()
