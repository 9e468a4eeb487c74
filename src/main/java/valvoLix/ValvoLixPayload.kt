package valvoLix

/**
 * Fields are positional; checkValvoLix decides what each one holds, and sendDevEvent sends each
 * under its own name.
 */
data class ValvoLixPayload(
    val msg: String,
    val msg2: String,
    val msg3: String,
    val msg4: String,
    val msg5: String
)
