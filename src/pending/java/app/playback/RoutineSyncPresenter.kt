/*
 * Connects a playback controller to an item store and feature flags: bind looks both up, keeps the
 * flags and builds the messenger that every other method goes through. Until bind succeeds the
 * messenger stays null, so registrations and updates are dropped and the queries return 0 or an
 * empty list. Incoming configs are recorded, added to the store and announced to listeners, and
 * task updates are saved to the chat session and then passed to the messenger.
 */
package app.playback

import app.filecache.FileStorage
import com.google.firebase.messaging.r_2
import feature.FeatureFlags
import item.ItemConfig
import item.ItemEvent
import listener.ItemListener
import module.ServiceModule
import store.ItemStore
import task.Task

class RoutineSyncPresenter : PlaybackController(), ServiceModule {
    var session: FeatureFlags? = null
    var messenger: r_2? = null

    override fun bind(): Boolean {
        // If either lookup fails, bind returns false and leaves session and messenger unchanged.
        val store = findService(ItemStore::class.java) as ItemStore? ?: return false
        val flags = findFeature(FeatureFlags::class.java) as FeatureFlags? ?: return false
        session = flags
        messenger = r_2(store)
        messenger?.d = flags.currentTask()
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun bindSource(listener: ItemListener) {
        messenger?.let { (it.c as HashSet<ItemListener>).add(listener) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun setItems(items: List<*>) {
        messenger?.let { m ->
            if (items.isNotEmpty()) {
                // Configs with a null id are skipped, so the store can receive fewer ids than
                // there were items.
                val ids = ArrayList<Int>()
                (items as List<ItemConfig>).forEach { config ->
                    (config.id as Int?)?.let { id -> ids += id }
                }
                (m.b as ItemStore).setItems(ids)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun setConfig(item: ItemConfig) {
        messenger?.let {
            val itemName = (it.d as Task?)?.let { item.name }
            (it.e as HashMap<String?, ItemConfig>)[item.name] = item
            val dataSet = listOf(item)
            (it.b as ItemStore).addItems(dataSet)
            (it.c as HashSet<ItemListener>).forEach { listener ->
                if (listener.counter.countFor(listener.source.currentKey()) >= 20) {
                    listener.onEvent(ItemEvent.LIMIT_REACHED)
                }
                if (listener.watchedNames.contains(item.name)) {
                    listener.onEvent(ItemEvent.NAME_MATCHED)
                }
            }
        }
    }

    override fun reset() {
        messenger?.let { (it.b as ItemStore).reset() }
    }

    override fun countMatching(configs: ArrayList<ItemConfig>): Int {
        // Counts the current store items that remain after removing every entry equal to one in
        // configs.
        return messenger?.let { (it.b as ItemStore).currentItems().toMutableList<Any?>() }
            ?.apply { removeAll(configs) }
            ?.size
            ?: 0
    }

    override fun filterItems(configs: ArrayList<ItemConfig>): List<Any?> {
        return messenger?.let { (it.b as ItemStore).currentItems().toMutableList<Any?>() }
            ?.apply { removeAll(configs) }
            ?: emptyList()
    }

    override fun onUpdate(event: FileStorage?) {
        (event!!.payload as Task?)?.also {
            session?.also { flags ->
                val chat = flags.chatSession()
                chat.caseValues.put(it, chat.appServices.settings())
                chat.commit()
            }
            messenger?.d = it
        }
    }

}
