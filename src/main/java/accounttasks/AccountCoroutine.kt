package accounttasks

/**
 * The sign-in ([kind] 2) or account-link ([kind] 3) task of [viewModel] with the two tokens
 * [first]/[second] and [action]; [enabled] is the switch's new value.
 */
class AccountCoroutine(
    val enabled: Boolean,
    val first: String?,
    val second: String?,
    val viewModel: Any?,
    val action: Any?,
    val completion: Any?,
    val kind: Int,
)
