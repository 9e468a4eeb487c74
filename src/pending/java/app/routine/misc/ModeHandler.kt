// More of class ModeHandler (H4): the members of this R8-merged class that are copies of library code
// (Material CalendarItemStyle.create, Crashlytics, Facebook profile parsing, ZXing-style encoders,
// media extractor/retriever sources, Google measurement flags, Tasks continuation, corner-size names)
// and the interfaces they implement; nothing in the closure calls them. Moved verbatim; the app part
// (buildItems, indexOfId, openWebPage) stays in src/main/java/app/routine/misc/ModeHandler.1.kt.
package app.routine.misc

import android.content.Context
import android.graphics.Rect
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import encode.hints.EncoderFactory
import app.callbacks.Callback2
import app.codes.BitEncoder
import app.codes.ByteEncoder
import app.codes.FloatEncoder
import alarm.support.AlarmHelper
import alarm.support.ImageSink
import app.datamatrix.Encoding
import app.datamatrix.Writer
import app.decoding.Decoder
import app.events.Listener
import app.format.Formatter2
import app.graphics.Brush
import app.matrix.Codec
import app.media.Handler2
import app.profile.ProfileStore
import app.profile.Resolver
import app.profile.UserProfile
import app.provider.Provider
import app.reader.Reader2
import app.res.Attributes
import app.serial.Serializer
import app.shape.StyleLoader
import app.shape.StyleOptions
import app.source.SourceConfig
import app.state.StateModel
import app.support.SharedHelpers
import app.ui.util2.ComposeUtils
import app.units.Density
import app.view.Renderer
import app.widget.compose.FormatMapper
import com.bumptech.glide.e_2
import com.facebook.FacebookException
import com.google.android.gms.internal.measurement.zzow
import com.google.android.gms.internal.measurement.zzqd
import com.google.android.gms.internal.measurement.zzqp
import com.google.android.gms.internal.measurement.zzrh
import com.google.android.gms.internal.measurement.zzrq
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.io.IOException
import java.util.ArrayList
import java.util.EnumMap
import java.util.Objects

/**
 * Several members branch on kind: toString names kind 10, and createValue picks by kinds 0 to 3,
 * with every other kind using its last branch.
 */
class ModeHandler(@JvmField val kind: Int) : DiscoverHeaderItem, ImageSink, SuccessContinuation<Any?, Boolean>, Renderer, Listener, EncoderFactory, Callback2, Handler2, Formatter2, Decoder, Writer, Provider, Resolver, Serializer, Reader2 {

    /**
     * Ignores source and state and always yields kind 16.
     */
    constructor(source: SourceConfig, state: StateModel) : this(16)

    companion object {
        // Rejects a zero style id, reads the calendarItem attributes and checks the four insets.
        // The returned handler has kind 18 whatever the style holds, so the only outcome the
        // attributes can change is whether the call throws.
        @JvmStatic
        fun fromStyleResource(
            context: Context,
            i: Int
        ): ModeHandler {
            ComposeUtils.checkArgument(
                "Cannot create a CalendarItemStyle with a styleResId of 0",
                i != 0
            )
            // Every read from the typed array must come before recycle below.
            val obtainStyledAttributes =
                context.obtainStyledAttributes(i, Attributes.calendarItem)
            val dimensionPixelOffset =
                obtainStyledAttributes.getDimensionPixelOffset(0, 0)
            val dimensionPixelOffset2 =
                obtainStyledAttributes.getDimensionPixelOffset(2, 0)
            val dimensionPixelOffset3 =
                obtainStyledAttributes.getDimensionPixelOffset(1, 0)
            val dimensionPixelOffset4 =
                obtainStyledAttributes.getDimensionPixelOffset(3, 0)
            // Attribute index 0 becomes left, 2 top, 1 right and 3 bottom. Example: offsets 4, 6,
            // 8, 10 at indices 0 to 3 give Rect(4, 8, 6, 10).
            val rect = Rect(
                dimensionPixelOffset,
                dimensionPixelOffset2,
                dimensionPixelOffset3,
                dimensionPixelOffset4
            )
            SharedHelpers.getColorStateListOrDefault(context, obtainStyledAttributes, 4)
            SharedHelpers.getColorStateListOrDefault(
                context,
                obtainStyledAttributes,
                9
            )
            SharedHelpers.getColorStateListOrDefault(
                context,
                obtainStyledAttributes,
                7
            )
            obtainStyledAttributes.getDimensionPixelSize(8, 0)
            StyleLoader.builder(
                context,
                obtainStyledAttributes.getResourceId(5, 0),
                obtainStyledAttributes.getResourceId(6, 0),
                StyleOptions(0)
            ).build()
            obtainStyledAttributes.recycle()
            val handler = ModeHandler(18)
            // The item insets must not be negative.
            ComposeUtils.checkNonNegative(rect.left)
            ComposeUtils.checkNonNegative(rect.top)
            ComposeUtils.checkNonNegative(rect.right)
            ComposeUtils.checkNonNegative(rect.bottom)
            return handler
        }
    }

    override fun initLogging(bundle: Bundle?) {
        // Only queries whether the tag is loggable at debug level 3 and discards the answer; the
        // bundle is ignored.
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

    override fun getScale(l: Long, density: Density): Float {
        // Returns 0 for any time and density.
        return 0.0f
    }

    override fun onProfileParsed(obj: JSONObject?) {
        // optString without a fallback gives "" for a missing id, so only a null object returns
        // early. Link and picture fall back to null and then become null Uris.
        val userId = obj?.optString("id") ?: return
        val link = obj.optString("link", null)
        val pictureUrl = obj.optString("profile_picture", null)
        val userProfile =
            UserProfile(userId, obj.optString("first_name"), obj.optString("middle_name"), obj.optString("last_name"), obj.optString("name"), if (link != null) Uri.parse(link) else null, if (pictureUrl != null) Uri.parse(pictureUrl) else null)
        // The parsed profile replaces the store's current one, with true passed as the second
        // argument.
        ProfileStore.getInstance().setCurrentProfile(userProfile, true)
    }

    /**
     * Each call handles one step at dataProvider.pos. It consumes two characters, or one, or
     * consumes none and only sets newEncoding after writing a latch codeword.
     */
    override fun encodeCharacter(dataProvider: Encoding) {
        val sb: String = dataProvider.message
        val dataCapacity: Int = sb.length
        var pos: Int = dataProvider.pos
        var n = 0
        // Count the consecutive digits starting at the current position.
        while (true) {
            if (pos < dataCapacity) {
                val charAt: Char = sb[pos]
                // The run stops at the first character that e_2.M rejects, or at the end of the
                // message.
                if (e_2.M(charAt) && pos < dataCapacity) {
                    n++
                    pos++
                    continue
                }
            }
            break
        }
        // Only two characters are consumed even when the run is longer; the rest are handled on
        // later calls.
        if (n >= 2) {
            // Two digits are packed into a single codeword.
            val charAt2: Char = sb[dataProvider.pos]
            val charAt3: Char = sb[dataProvider.pos + 1]
            // If either of the two characters fails e_2.M, the exception message shows both.
            if (!e_2.M(charAt2) || !e_2.M(charAt3)) {
                throw IllegalArgumentException(
                    "not digits: " + sb[dataProvider.pos] + sb[dataProvider.pos + 1]
                )
            }
            // Example: "3" then "7" gives (51-48)*10+(55-48)=37, and 37+130 writes codeword 167.
            dataProvider.writeCodeword((((charAt2.code - 48) * 10 + (charAt3.code - 48)) + 130).toChar())
            dataProvider.pos += 2
            return
        }
        val lookAheadTest = dataProvider.currentChar()
        // A result of 0 keeps the current encoding and encodes the character here.
        val mode = e_2.S(
            sb,
            dataProvider.pos,
            0
        )
        // A latch leaves pos unchanged, so the same character is encoded next under the new
        // encoding. Results outside 1 to 5 throw IllegalStateException.
        if (mode != 0) {
            // Latch to the chosen encoding mode.
            when (mode) {
                1 -> {
                    dataProvider.writeCodeword(230.toChar())
                    dataProvider.newEncoding = 1
                }
                2 -> {
                    dataProvider.writeCodeword(239.toChar())
                    dataProvider.newEncoding = 2
                }
                3 -> {
                    dataProvider.writeCodeword(238.toChar())
                    dataProvider.newEncoding = 3
                }
                4 -> {
                    dataProvider.writeCodeword(240.toChar())
                    dataProvider.newEncoding = 4
                }
                5 -> {
                    dataProvider.writeCodeword(231.toChar())
                    dataProvider.newEncoding = 5
                }
                else -> {
                    throw IllegalStateException("Illegal mode: $mode")
                }
            }
        } else if (e_2.N(lookAheadTest.toChar())) {
            // Upper shift for characters above 127.
            dataProvider.writeCodeword(235.toChar())
            // Example: character value 200 writes 235 and then 73.
            dataProvider.writeCodeword((lookAheadTest - 127).toChar())
            dataProvider.pos++
        } else {
            // Example: 'A' (65) is written as codeword 66.
            dataProvider.writeCodeword((lookAheadTest + 1).toChar())
            dataProvider.pos++
        }
    }

    // Keeps the first and last 512 frames of an overly long stack trace.
    @Suppress("UNCHECKED_CAST")
    override fun trimStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Up to 1024 elements, the same array instance is returned and not copied.
        if (elements.size <= 1024) {
            return elements
        }
        val elemArr = arrayOfNulls<StackTraceElement>(1024)
        // Example: with 3000 frames, 0 to 511 and 2488 to 2999 are copied; both copies together
        // fill all 1024 slots, so no null remains.
        System.arraycopy(elements, 0, elemArr, 0, 512)
        System.arraycopy(elements, elements.size - 512, elemArr, 512, 512)
        return elemArr as Array<StackTraceElement>
    }

    override fun createList(): MutableList<Any?> {
        // Each call returns a new, empty, mutable list.
        return ArrayList()
    }

    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, source: Any) {
        // The source must be a ParcelFileDescriptor, or the cast throws ClassCastException; an
        // IOException from setDataSource propagates to the caller.
        extractor.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    override fun getSsoTokenKey(): String {
        return "fb_extend_sso_token"
    }

    override fun getAccessTokenPath(): String {
        return "oauth/access_token"
    }

    override fun encode(s: String, format: Int, map: EnumMap<*, *>): Codec {
        // A new encoder is built on every call and picked by the ordinal of format. Some classes
        // serve several ordinals with different constructor arguments, such as BitEncoder for
        // ordinals 2, 3, 4 and 8.
        return when (FormatMapper.ordinalOf(format)) {
            0 -> CodeWriter(15).encode(s, format, map)
            1 -> ByteEncoder().encode(s, format, map)
            2 -> BitEncoder(2).encode(s, format, map)
            3 -> BitEncoder(3).encode(s, format, map)
            4 -> BitEncoder(1).encode(s, format, map)
            5 -> ActionRecorder(20).encode(s, format, map)
            6 -> FloatEncoder(1).encode(s, format, map)
            7 -> FloatEncoder(0).encode(s, format, map)
            8 -> BitEncoder(0).encode(s, format, map)
            10 -> CodeWriter(22).encode(s, format, map)
            11 -> ActionRecorder(24).encode(s, format, map)
            14 -> AlarmHelper(21).encode(s, format, map)
            15 -> FloatEncoder(2).encode(s, format, map)
            else -> {
                // Ordinals 9, 12 and 13, and any above 15, end here, and the message names the
                // format through Brush.nameOf.
                throw IllegalArgumentException("No encoder available for format " + Brush.nameOf(format))
            }
        }
    }

    override fun setRetrieverSource(retriever: MediaMetadataRetriever, source: Any) {
        // Same cast rule as setExtractorSource. No IOException is declared here.
        retriever.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    /**
     * Scroll limit and scroll progress events are accepted and ignored.
     */
    override fun onScrollLimit(convertViewId: Int, i2: Int, i3: Int, z: Boolean) {
    }

    override fun onScrollProgress(i: Int, i2: Int, maxScrollX: Int, maxScrollY: Int) {
    }

    override fun handleError(i: Int, obj: Any?) {
        // Codes 6, 7 and 8 only cast obj to Throwable: a non-null object of another type throws
        // ClassCastException, and null passes. Every other code is ignored.
        if (i == 6 || i == 7 || i == 8) {
            val exc = obj as Throwable?
        }
    }

    override fun then(obj: Any?): Task<Boolean> {
        // Void has no instances, so only null passes the cast. The result is always an already
        // completed task holding TRUE.
        var unused = obj as Void?
        return Tasks.forResult(java.lang.Boolean.TRUE)
    }

    override fun toString(): String {
        // Only kind 10 has a fixed name; every other kind uses the default Object string.
        return when (kind) {
            10 -> "ZeroCornerSize"
            else -> super.toString()
        }
    }

    override fun logException(e: FacebookException) {
        // Only converts the exception to a string; it is neither stored nor rethrown.
        Objects.toString(e)
    }

    override fun createValue(): Any? {
        // Kinds 0 to 3 each read a different source. Any other kind, including 16 and 18 from the
        // constructors above, wraps zzqd.zza() in a newly created Boolean object.
        return when (kind) {
            0 -> zzrq.zza()
            1 -> zzrh.zza()
            2 -> zzqp.zzh()
            3 -> zzow.zza()
            else -> java.lang.Boolean(zzqd.zza())
        }
    }
}
