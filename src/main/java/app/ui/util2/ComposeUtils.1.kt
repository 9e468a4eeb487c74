/*
 * Acts as an abstract kotlinx.serialization Decoder that is also its own CompositeDecoder, so one
 * object reads both whole values and the elements inside structures. Element reads forward to the
 * matching single-value read. Double, Boolean, Char, String and Float reads cast the result of
 * decodeValue, which throws unless a subclass overrides it. Int, Long, Byte and Short reads stay
 * abstract, as do a set of view, margin, offset and swipe hooks that this class never calls
 * itself. The companion holds a shared nullable AudioManager plus static helpers for rotation,
 * argument checks, array widening, badge lookup and px-to-dp conversion.
 */
package app.ui.util2

import android.media.AudioManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.coordinatorlayout.widget.CoordinatorLayout
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import app.period.Badge
import java.io.Serializable

@OptIn(ExperimentalSerializationApi::class)
abstract class ComposeUtils : Decoder, CompositeDecoder {

    /**
     * Returning this means nested structures are read by the same object, with no state kept per
     * structure. endStructure is empty, so a begin call needs no matching end call.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = this

    override fun decodeDouble(): Double = decodeValue() as Double

    override fun decodeBoolean(): Boolean = decodeValue() as Boolean

    /**
     * Each cast-based read above and below calls this. If a subclass does not override it, each of
     * those reads throws SerializationException. If the value has the wrong runtime type, the cast
     * throws ClassCastException.
     */
    open fun decodeValue(): Any =
        throw SerializationException("${this::class} can't retrieve untyped values")

    override fun decodeChar(): Char = decodeValue() as Char

    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int = decodeInt()

    /**
     * The element's own descriptor is looked up, but decodeInline below returns this, so the
     * inline value is read by the same decoder as everything else.
     */
    override fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder =
        decodeInline(descriptor.getElementDescriptor(index))

    override fun decodeString(): String = decodeValue() as String

    /**
     * The descriptor, index and previousValue are ignored, so a repeated element replaces the
     * earlier value rather than merging with it.
     */
    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?
    ): T = decodeSerializableValue(deserializer)

    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?
    ): T? {
        // A false not-null mark yields null only for a deserializer whose descriptor is
        // non-nullable. A nullable deserializer handles null itself. decodeNotNullMark here
        // returns true, so the base class always reaches decodeSerializableValue unless a subclass
        // overrides the mark.
        if (!deserializer.descriptor.isNullable && !decodeNotNullMark()) {
            return null
        }
        return decodeSerializableValue(deserializer)
    }

    override fun decodeNotNullMark(): Boolean = true

    override fun decodeInline(descriptor: SerialDescriptor): Decoder = this

    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean = decodeBoolean()

    /**
     * The deserializer is handed this decoder and calls back into the decode methods of this class
     * for each field.
     */
    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T =
        deserializer.deserialize(this)

    override fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte = decodeByte()

    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String = decodeString()

    override fun endStructure(descriptor: SerialDescriptor) {
    }

    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long = decodeLong()

    override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char = decodeChar()

    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float = decodeFloat()

    override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double = decodeDouble()

    override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short = decodeShort()

    override fun decodeFloat(): Float = decodeValue() as Float

    /**
     * From here down, the non-decoder abstract hooks are declared but not called anywhere in this
     * class.
     */
    abstract fun onFailure(error: Throwable)

    abstract fun onSuccess(result: Any?)

    abstract fun shouldHide(child: View, velocity: Float): Boolean

    abstract fun updateSiblingMargins(params: ViewGroup.MarginLayoutParams, first: Int, second: Int)

    abstract fun getSiblingMargin(params: ViewGroup.MarginLayoutParams): Int

    abstract fun calculateSlideOffset(position: Int): Float

    abstract override fun decodeInt(): Int

    abstract fun getSheetEdge(): Int

    abstract fun getExpandedOffset(): Int

    abstract fun getHiddenOffset(): Int

    abstract override fun decodeLong(): Long

    abstract fun getMinPosition(): Int

    abstract fun getOuterEdge(child: View): Int

    abstract fun getParentInnerEdge(parent: CoordinatorLayout): Int

    abstract fun getMaxPosition(): Int

    abstract override fun decodeByte(): Byte

    abstract fun isExpandingOutwards(velocity: Float): Boolean

    abstract override fun decodeShort(): Short

    abstract fun isReleasedCloseToInnerEdge(child: View): Boolean

    abstract fun isSwipeSignificant(velocityX: Float, velocityY: Float): Boolean

    companion object {

        /**
         * Process-wide mutable field with no initial value. Nothing in this file sets it.
         */
        @JvmStatic
        var audioManager: AudioManager? = null

        @JvmStatic
        fun rotate(modifier: Modifier, degrees: Float): Modifier {
            // A zero angle returns the same modifier instance, so no graphics layer is added.
            if (degrees == 0.0f) {
                return modifier
            }
            return modifier.graphicsLayer(rotationZ = degrees)
        }

        /**
         * The message comes first and the condition second. Failure throws
         * IllegalArgumentException with that message.
         */
        @JvmStatic
        fun checkArgument(message: String, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Int) {
            // Zero passes. Negative values throw an IllegalArgumentException that has no message.
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun ensureNotNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun toLongArray(serializable: Serializable): LongArray? {
            if (serializable is IntArray) {
                val result = LongArray(serializable.size)
                for (i in serializable.indices) {
                    result[i] = serializable[i].toLong()
                }
                return result
            }
            if (serializable is LongArray) {
                return serializable
            }
            return null
        }

        @JvmStatic
        fun findByIdentifier(identifier: String): Badge? {
            // The first entry in Badge.all order that matches wins, so list order decides
            // overlaps. No match returns null.
            for (entry in Badge.all) {
                if (entry.identifier == identifier) {
                    return entry
                }
            }
            return null
        }


        /** A length in pixels as dp, at the screen's density (the manage-tasks rows size themselves by the screen width). */
        fun dpValue(px: Int): androidx.compose.ui.unit.Dp = androidx.compose.ui.unit.Dp(px / app.context.AppContext.mainContext.resources.displayMetrics.density)
    }
}
