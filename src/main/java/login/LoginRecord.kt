package login

/** The stored result of the last sign-in attempt of the test-solution SDK. */
data class LoginRecord(
    val id: Int?,
    val idEt: String?,
    val broken: Boolean,
    val etKey: String,
    val etInput: Double?,
    val time: Long,
    val idSen: String?,
    val extra: String?,
    val idLogin: String?,
)
