package life.enerjoy.testsolution.room.entity

/**
 * One row of `issue_renew_infos`: when the chance of an issue was last renewed.
 */
data class IssueRenewInfo(
    val idIssue: String,
    val idChance: String,
    val renewOkTime: Long,
    val isDefault: Boolean,
)
