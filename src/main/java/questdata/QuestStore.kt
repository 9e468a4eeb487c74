package questdata

import app.currency.ItemSource
import life.enerjoy.alarm.feature.assets.db.QuestClaimRecord

/** The quest claim records; reads go through questDao (set by AlarmApplication before any call). */
object QuestStore {
    lateinit var questDao: () -> Any?

    fun getClaimRecords(): List<QuestClaimRecord> = (questDao.invoke() as ItemSource).getAll()
}
