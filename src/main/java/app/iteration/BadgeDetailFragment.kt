package app.iteration

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/** The base page of BadgeDetailDefault: a fragment with the content layout it is given (0: none). */
open class BadgeDetailFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId)
