package discoverui

import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import app.discover.DiscoverFeed

/** A discover page: its feed model holds the DiscoverFeed it lists. */
open class DiscoverFragment : Fragment() {
    val feedModel = mutableStateOf<Any?>(DiscoverFeed())
}
