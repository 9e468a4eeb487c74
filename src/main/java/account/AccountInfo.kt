package account

/** The signed-in account as the server reports it. */
data class AccountInfo(val userId: String = "", val name: String = "", val email: String = "")
