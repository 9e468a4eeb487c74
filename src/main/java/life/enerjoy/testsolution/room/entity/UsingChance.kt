package life.enerjoy.testsolution.room.entity

/**
 * One row of `using_chances`: the chance in use for an issue; idChance may be null.
 */
data class UsingChance(
    val idIssue: String,
    val idChance: String?,
    val isDefault: Boolean,
)
