package routinesort

import app.dialog.BaseDialogFragment

/** The sort options of the routine list, opened at the list position given as "position". */
open class RoutineSortFragment : BaseDialogFragment()
