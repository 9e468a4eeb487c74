package viewmodel

import androidx.lifecycle.ViewModel
import app.discover.DiscoverFeed
import items.DiscoverEntry

/** The entries of one discover group (a card of the discover tab opened as its own page). */
class DiscoverGroupViewModel : ViewModel() {
    /** The entries the group's resource ids name, in config order; unknown ids are left out. */
    fun groupsFromResources(resourceConfig: List<String>): List<DiscoverEntry> = DiscoverFeed.findItemsByIds(resourceConfig)
}

/** Where loading the group's entries stands. */
sealed class DiscoverGroupState

/** Not loaded yet. */
object DiscoverGroupIdle : DiscoverGroupState()

/** Loading the entries' covers. */
object DiscoverGroupLoading : DiscoverGroupState()

/** The entries are ready to show. */
object DiscoverGroupLoaded : DiscoverGroupState()
