package app.reflection

import V9.b

/**
 * Holds ReflectionData entries, which lack the updatedAt and deletedAt fields that
 * ReflectionSyncData has.
 */
data class ReflectionActionPushData(
    @b("reflection_list")
    val reflectionList: List<ReflectionData>,
)
