/*
 * A single callback object whose a() runs one of seven actions chosen by kind. Each case casts
 * target, value and owner to the types it needs. The actions are: remove an entry and drop it from
 * a holder's callbacks, pass two UpdateObserver values to j, save a graph's two page offsets,
 * remove a navigation entry, release a player's media objects, dismiss a shown item detail, or
 * write or remove a provider's saved data. The secondary constructor builds kind 3.
 */
package app.animation2

import detail.ItemDetailFragment
import discover.Discover
import events.AppEvents
import items.Item
import life.enerjoy.alarm.routine.data.configs.LongGraphData
import media.PlaybackItem
import observers.UpdateObserver
import video.Player

class DisposeAction(
    val target: Any?,
    val value: Any?,
    val owner: Any?,
    val kind: Int,
) : app.core2.H_2 {
    /**
     * Stores entries as target, navigator as value and entry as owner, which is the layout case 3
     * reads.
     */
    constructor(navigator: e4.m_2, entry: c4.i_2, entries: y0.r_2) : this(entries, navigator, entry, 3)

    override fun a() {
        when (kind) {
            0 -> {
                (target as y0.r_2).remove(value)
                (owner as Holder).callbacks.k(value)
            }

            1 -> {
                (target as androidx.lifecycle.J_2).j(value as UpdateObserver)
                AppEvents.updates.j(owner as UpdateObserver)
            }

            2 -> {
                val second = target as Discover
                val id = (value as LongGraphData).id
                val scroll = owner as Q.x_2
                val pageOneOffset = scroll.e.b.f()
                val pageTwoOffset = scroll.e.c.f()
                // For example, id 7 with offsets 3 and 0 stores "3,0" under "graphLastProgress_7".
                second.preferences().putString("graphLastProgress_$id", "$pageOneOffset,$pageTwoOffset")
            }

            3 -> {
                val handler: app.navigation.O_2 = value as e4.m_2
                val first = owner as c4.i_2
                // Hands the entry to the navigator's b() result before removing it from the list.
                handler.b().c(first)
                (target as y0.r_2).remove(first)
            }

            4 -> {
                val holder = (target as Player).holder
                // Stops before releasing. Nulling both fields afterwards lets a repeated call pass
                // over them through the safe calls.
                holder.mediaPlayer?.stop()
                holder.surface?.release()
                holder.mediaPlayer?.release()
                holder.surface = null
                holder.mediaPlayer = null
                (value as G.B0_2).D(owner as PlaybackItem)
            }

            5 -> {
                val fragment = target as ItemDetailFragment
                val shown: app.core2.O0_2 = value as app.core2.Z_2
                // Dismisses only when the flag is true and the activity exists and is neither
                // finishing nor destroyed.
                if (shown.value as Boolean) {
                    val activity = fragment.activity()
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        fragment.viewModel().dismiss(owner as Item, false)
                    }
                }
            }

            else -> {
                val bundle = target as x0.c_2
                val consumed = bundle.b.k(value)
                val currentProvider = owner as x0.h_2
                // Uses an identity check, so only the provider passed as owner writes its data.
                // Empty data removes the key instead of storing an empty value.
                if (consumed === currentProvider) {
                    val store = bundle.a
                    val data = currentProvider.c()
                    if (data.isEmpty()) {
                        store.remove(value)
                    } else {
                        store.put(value, data)
                    }
                }
            }
        }
    }
}
