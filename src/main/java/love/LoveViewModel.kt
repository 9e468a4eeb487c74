package love

import androidx.lifecycle.ViewModel

/** The self-love intro's own view model (scoped to [LoveDialog]); the intro keeps no state of its own. */
class LoveViewModel : ViewModel()
