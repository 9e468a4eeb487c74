package app.detail.compose

import androidx.fragment.app.Fragment

/**
 * A lazy's initializer reading an argument of [fragment]; kind 6: LogoutConfirmFragment's "isDelete"
 * (StartupTaskSupplier 14 passes false for logging out, 16 true for deleting the account).
 */
class ArgLookupFunction(private val fragment: Fragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = fragment.arguments?.getBoolean("isDelete") ?: false
}
