/*
 * Value record pairing a LocalRule with a type string and a related id.
 */
package app.push

data class LocalData(
    val rule: LocalRule,
    val type: String,
    val relatedId: String,
)
