/*
 * Defines an abstract base for an activity-result round trip: an Intent is built from an input,
 * and an Intent plus result code is parsed back. Subclasses also supply enabled and visible
 * toggles and conversions between strings and byte ranges, where decodeBytes may throw
 * InvalidProtocolBufferException. createResult returns null unless a subclass overrides it, and
 * the companion exposes four mutable static fields.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.util

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException

abstract class ViewUtils {

    companion object {

        @JvmField
        var appContext: Context? = null

        @JvmField
        var instantAppCache: Boolean? = null

        @JvmField
        var storedInt: Int = 0

        @JvmField
        var storedText: String? = null

    }

    open fun createResult(context: Context, input: Any?): ActivityResultContract.SynchronousResult<Any?>? {
        return null
    }

    abstract fun parseIntent(intent: Intent?, resultCode: Int): Any?

    abstract fun setEnabledState(enabled: Boolean)

    abstract fun setVisibleState(enabled: Boolean)

    abstract fun createIntent(context: Context, input: Any?): Intent

    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeBytes(data: ByteArray, offset: Int, length: Int): String

    abstract fun encodeString(value: String, buffer: ByteArray, offset: Int, length: Int): Int
}
