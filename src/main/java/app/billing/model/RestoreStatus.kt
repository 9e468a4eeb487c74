package app.billing.model

/**
 * Result of restoring purchases.
 */
sealed class RestoreStatus

object RestoreSuccess : RestoreStatus() {
    override fun toString(): String = "RestoreSuccess"
}

data class RestoreFailed(val message: String) : RestoreStatus()
