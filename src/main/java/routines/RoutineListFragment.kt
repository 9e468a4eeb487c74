package routines

import androidx.fragment.app.Fragment

/** The routine list page; its content is added by the pages that show it. */
class RoutineListFragment : Fragment() {
    companion object {
        /** The page's stability flags as the compiled providers read them. */
        @JvmField
        val defaultMode: Int = 0
    }
}
