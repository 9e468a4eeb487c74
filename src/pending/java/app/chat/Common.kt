package app.chat

import app.barcode.ComposeHelper

/**
 * Wraps a plain chat response, passing the same 16 as Aggregation.
 */
data class Common(val response: AIChatResponse): ComposeHelper(16)
