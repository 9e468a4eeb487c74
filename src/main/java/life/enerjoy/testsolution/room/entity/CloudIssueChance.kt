package life.enerjoy.testsolution.room.entity

/**
 * One row of `cloud_issue_chances`: the chance chosen for an issue, keyed by idIssue.
 */
data class CloudIssueChance(
    val idIssue: String,
    val idChance: String,
    val chanceMode: String,
    val parameters: String,
    val isDefault: Boolean,
    val assetCondition: String,
)
