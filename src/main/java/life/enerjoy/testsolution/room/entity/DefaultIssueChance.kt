package life.enerjoy.testsolution.room.entity

/**
 * One row of `default_issue_chances`: the chance chosen for an issue, keyed by idIssue.
 */
data class DefaultIssueChance(
    val idIssue: String,
    val idChance: String,
    val chanceMode: String,
    val parameters: String,
    val isDefault: Boolean,
    val assetCondition: String,
)
