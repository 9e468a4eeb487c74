package account

import androidx.lifecycle.ViewModel

/** The account settings screen's model (sign-in and linking run in its scope). */
open class AccountViewModel : ViewModel()
