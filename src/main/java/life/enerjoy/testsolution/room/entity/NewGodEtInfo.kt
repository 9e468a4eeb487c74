package life.enerjoy.testsolution.room.entity

/**
 * One row of `new_god_et_infos`; id is the autoincrement key, null until the row is stored.
 */
data class NewGodEtInfo(
    val id: Int?,
    val idEt: String?,
    val broken: Boolean,
    val etKey: String,
    val etInput: Double?,
    val etMode: String,
    val time: Long,
    val idSen: String?,
    val etIssues: String,
    val args: String,
    val argsEdition: Int,
    val idLogin: String?,
)
