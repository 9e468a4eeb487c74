package app.chat

import app.barcode.ComposeHelper

/**
 * Wraps an aggregation response, passing the same 16 as Common.
 */
data class Aggregation(val response: AIChatAggregationResponse): ComposeHelper(16)
