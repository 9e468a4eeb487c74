package ui

import json.JsonField

/**
 * The constructor default is an empty list, so building this without code never yields null.
 */
data class InfluencerResponse(
    @JsonField("code")
    val code: List<String> = emptyList(),
)
