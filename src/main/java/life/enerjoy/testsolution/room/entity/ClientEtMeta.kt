package life.enerjoy.testsolution.room.entity

/**
 * One row of `client_et_metas`: the issue ids known for one et key.
 */
data class ClientEtMeta(
    val etKey: String,
    val idsIssue: String,
)
