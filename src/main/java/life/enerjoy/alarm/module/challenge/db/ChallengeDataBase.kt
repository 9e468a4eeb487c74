/*
 * Abstract Room database that exposes its award DAO through getAwardDao.
 */
package life.enerjoy.alarm.module.challenge.db

import androidx.room.RoomDatabase
import alarm.schedule.dao.ActionQueryHelper

abstract class ChallengeDataBase : RoomDatabase() {

    abstract fun getAwardDao(): ActionQueryHelper

}
