package life.enerjoy.testsolution.room.entity

/**
 * One row of `issue_metas`, keyed by idIssue.
 */
data class IssueMeta(
    val idIssue: String,
    val issueMode: String,
    val issueKey: String,
    val issueArgs: String,
)
