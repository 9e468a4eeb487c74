package app.privatro

import androidx.fragment.app.Fragment

/** The explore page of the challenge area; its content is added by the pages that show it. */
class ExploreFragment : Fragment() {
    companion object {
        /** The page's stability flags as the compiled providers read them. */
        @JvmField
        val defaultMode: Int = 0
    }
}
