/*
 * Passes getAll straight through to another item source and adds nothing of its own.
 */
package app.currency

import life.enerjoy.alarm.feature.assets.db.CurrencyRecord
import life.enerjoy.alarm.feature.assets.db.QuestClaimRecord

class ForwardingRecordSource(val source: ItemSource) : ItemSource {

    override fun getAll(): List<QuestClaimRecord> {
        return source.getAll()
    }
}
