package app.chat

import app.barcode.ComposeHelper

/**
 * imageUrl defaults to empty, so results without an image may omit it.
 */
data class Success(val data: ComposeHelper, val imageUrl: String = ""): ChatEvent()
