// app/util4/AppHelpers.kt (an R8 bag) without its app members (those are in AppHelpers.2.kt): obfuscated copies
// of library code, moved here verbatim so that the build uses the real libraries: the class itself is Compose's
// accessibility text-segment iterator; the companion holds androidx.savedstate/core Bundle readers, androidx.core
// TypefaceCompatUtil (createTempFontFile, requireUri/mmap, copyRawResourceToFile), Compose scroll state and
// modifiers, interaction pressed-state, Media3 duration bucket, Play Services status, Glide MediaStore uri
// check and closeQuietly, Facebook SDK input parameters, app-indexing request and persisted events, Lottie
// keyframe parsers, Kotlin Result throwOnFailure/createFailure, Room appendPlaceholders, Dagger provides
// null check, Glance widget key, AppCompat drawable manager and colour-state-list helpers. The start closure's
// callers use the real APIs (androidx.room.util.appendPlaceholders, kotlin.Result, androidx.core TypefaceCompatUtil
// or java.io temp files) and app.prefs.PreferenceStore.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.util4

import access.AccessManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.os.StrictMode
import androidx.compose.foundation.ScrollingLayoutElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import animatables.Animatables
import animatables.FloatAnimatable
import appres.AppStrings
import appres.InitialValueFactory
import blur.BlurSpec
import brushes.GradientBackgrounds
import bundlecompat.BundleApi34
import buttons.ButtonRestart
import callbacks.CallbackWrapper
import cancellation.CancelHandler
import checks.Preconditions
import clipping.Clips
import common.CommonUtils
import compat.ContextDrawables
import composehelpers.ComposeHelpers
import continuations.BaseContinuation
import conversions.Conversions
import coroutines.SuspendedCall
import coroutines.TaskScope
import dims.ScaledDimens
import drawables.DrawableManager
import frames.FrameSpan
import gestures.Axis
import gradients.ColorStops
import graphics.ColorFactory
import graphics.ColorValue
import graphics.TintFilter
import imagepainters.ImagePainters
import imagerequests.ImageRequestBuilder
import imaging.ImageComposables
import interaction.InteractionTracker
import interaction.PressCollector
import intrinsicsupport.Interception
import joins.StringJoins
import jsonreaders.JsonSource
import jsonreaders.JsonSourceReader
import keyframes.KeyframeValue
import keyframes.ScaledKeyframeValue
import launchers.LaunchBlock
import layerblocks.LayerBlock
import layout.Arrangements
import layout.BoxLayouts
import layout.ColumnPolicies
import layout.ColumnWeights
import layout.RowPolicies
import layout.Spacers
import life.enerjoy.alarm.routine.data.configs.ImageTextData
import life.enerjoy.alarm.routine.data.configs.Video
import livedata.LiveDataHolder
import loading.LoadingRestart
import matchers.ValueMatcher
import material.TextComposables
import measure.ContentScales
import membership.MembershipState
import modes.AvailabilityMode
import modes.PrimaryMode
import modes.SecondaryMode
import nodes.UiNodeSetters
import observers.AwaitObserver
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import overlaycontent.DimContent
import overlays.OverlayRestart
import owners.LifecycleHolder
import painterres.PainterResources
import params.InputParameter
import params.SelectionMode
import parsers.GradientStopsParser
import parsers.KeyframesParser
import parsers.ValueParsers
import plans.BookmarkToggle
import plans.PlanAction
import plans.PlanBookmarks
import prefs.FilePreferences
import progress.Spinners
import pulse.PulseLoop
import requests.RequestFactory
import restarts.PlanRestart
import results.Failure
import runtime.ComposerMarkers
import runtime.GroupComposer
import runtime.MutableStateValue
import runtime.RuntimeHelpers
import saving.SaveableState
import scenes.AnimationScene
import scroll.ScrollPosition
import sdk.AccessCredential
import sdk.ApiRequest
import sdk.RequestCallbacks
import sdk.SdkState
import segments.SegmentIterator
import shapes.RoundedShapes
import shared.ColorParsing
import shared.DeviceSession
import spacing.Paddings
import states.StateCollectors
import stringres.StringResources
import tasks.TaskEffect
import tasks.TaskStatus
import textstyles.TextStyleSpec
import time.TimeSpan
import transitions.EnterTransitions
import transitions.ExitTransitions
import typography.TextStyles
import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot
import ui.UiModifier
import units.DisplayUnits
import videos.VideoClick
import videos.VideoItemRestart
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectOutputStream
import java.lang.ref.WeakReference
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Arrays
import java.util.Locale
import kotlin.math.roundToInt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.background
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.width

/**
 * Derives the SegmentIterator queries from two abstract boundary lookups, where -1 means there is
 * no boundary in that direction. The companion object holds unrelated static helpers.
 */
abstract class AppHelpers : SegmentIterator {

    // Only returns the previous boundary when another one precedes it.
    override fun precedingIfValid(offset: Int): Int {
        val previous = previousBoundary(offset)
        if (previous == -1) {
            return -1
        }
        // A boundary with nothing before it is rejected, so the first boundary of the text never
        // comes back from here. For boundaries at 0, 5 and 9, an offset of 7 gives 5 and an offset
        // of 3 gives -1.
        if (previousBoundary(previous) == -1) {
            return -1
        }
        return previous
    }

    // Only returns the next boundary when another one follows it.
    override fun followingIfValid(offset: Int): Int {
        val next = nextBoundary(offset)
        if (next == -1) {
            return -1
        }
        // For boundaries at 0, 5 and 9, an offset of 2 gives 5 and an offset of 6 gives -1,
        // because nothing follows 9.
        if (nextBoundary(next) == -1) {
            return -1
        }
        return next
    }

    /**
     * This is a plain pass-through; unlike followingIfValid, it also returns the last boundary.
     */
    override fun following(offset: Int): Int {
        return nextBoundary(offset)
    }

    override fun preceding(offset: Int): Int {
        return previousBoundary(offset)
    }

    abstract fun previousBoundary(offset: Int): Int

    abstract fun nextBoundary(offset: Int): Int

    companion object {
        /**
         * The reader and the writer below both use this name in the app's private file area.
         * Changing it leaves any file written under the old name unread.
         */
        private const val PERSISTED_EVENTS_FILENAME = "AppEventsLogger.persistedevents"

        @JvmStatic
        fun Bundle.bundleParcelableArrayListOrThrow(key: String): ArrayList<*> {
            val parcelableClass = Bundle::class
            val javaClass = parcelableClass.java
            // The class-checked getter only exists from API 34. Older releases fall back to the
            // untyped getter, with Bundle as the element type.
            val list = if (Build.VERSION.SDK_INT >= 34) {
                BundleApi34.getParcelableArrayList(this, key, javaClass)
            } else {
                getParcelableArrayList<Bundle>(key)
            }
            // A null result, whether from a missing key or a value of another type, ends in
            // BundleErrors.missingKey instead of an empty list.
            return list ?: BundleErrors.missingKey(key)
        }

        // Creates a uniquely named empty file in the cache directory, trying up to 100 names.
        @JvmStatic
        fun createTempFontFile(context: Context): File? {
            val cacheDir = context.cacheDir ?: return null
            // Process and thread ids in the prefix keep concurrent callers from racing for the
            // same names. With pid 1234 and tid 5678, the candidates run from .font1234-5678-0 to
            // .font1234-5678-99.
            val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
            for (i in 0 until 100) {
                val file = File(cacheDir, prefix + i)
                try {
                    // createNewFile is atomic and returns false when the name already exists, so
                    // an existing file is never handed back. An IOException on one name just moves
                    // on to the next.
                    if (file.createNewFile()) {
                        return file
                    }
                } catch (e: IOException) {
                }
            }
            // Null here, or when there is no cache directory, means no file was created.
            return null
        }

        @JvmStatic
        fun horizontalScrollModifier(modifier: UiModifier, state: ScrollPosition, mask: Int): UiModifier {
            // Scrolling is enabled only when the 2 bit of mask is set, and the axis is always
            // horizontal.
            return scrollModifier(modifier, state, (mask and 2) != 0, false)
        }

        @JvmStatic
        fun pickDurationBucket(originalDurationMicros: Long): Long {
            // Every negative input maps to TimeSpan.negativeInfinite, and zero and all positive
            // inputs map to TimeSpan.infinite, so the magnitude is never used.
            if (originalDurationMicros < 0L) {
                return TimeSpan.negativeInfinite
            }
            return TimeSpan.infinite
        }

        @JvmStatic
        fun hasNegativeStatusCode(status: TaskStatus): Boolean {
            val code = status.code
            // The lower bound always holds for an Int, so this reduces to code < -1: -2 and below
            // give true, while -1, 0 and positive codes give false.
            return Int.MIN_VALUE <= code && code < -1
        }

        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean {
            // Both parts must match exactly and in lower case, and a null uri gives false.
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        @JvmStatic
        fun Bundle.hasNullValue(key: String): Boolean {
            // Both an absent key and a key stored with a null value make get return null, so
            // containsKey is checked first to tell them apart.
            return hasKey(key) && get(key) == null
        }

        /**
         * Builds an InputParameter from an object holding selection, mode and inputs. It returns
         * null for a null object, a missing mode, a missing inputs array or an unknown mode; an
         * empty values list is still returned as a parameter.
         */
        @JvmStatic
        fun parseInputParameter(key: String, json: JSONObject?): InputParameter? {
            if (json == null) {
                return null
            }
            val selection = CommonUtils.optString("selection", json)
            // Any selection other than single or multiple, including a missing one, becomes NONE
            // rather than failing.
            val selectItemMode = if (selection == "single") {
                SelectionMode.SINGLE
            } else if (selection == "multiple") {
                SelectionMode.MULTIPLE
            } else {
                SelectionMode.NONE
            }
            val mode = CommonUtils.optString("mode", json) ?: return null
            val inputs = CommonUtils.toList(CommonUtils.optArray("inputs", json)) ?: return null
            val objectsOnly = ArrayList<JSONObject>()
            // Entries of inputs that are not objects are dropped silently before the mode is
            // looked at.
            for (item in inputs) {
                val inputObject = item as? JSONObject
                if (inputObject != null) {
                    objectsOnly.add(inputObject)
                }
            }
            val values = ArrayList<Any>()
            when (mode) {
                "double" -> {
                    for (inputObject in objectsOnly) {
                        val value: Double? = try {
                            // getDouble accepts a number or a numeric string such as "2.5" and
                            // throws on a missing or non-numeric input. A failing entry is logged
                            // and skipped, so one bad entry does not drop the whole parameter.
                            inputObject.getDouble("input")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        if (value != null) {
                            values.add(value)
                        }
                    }
                }
                "string" -> {
                    for (inputObject in objectsOnly) {
                        val value = CommonUtils.optString("input", inputObject)
                        if (value != null) {
                            values.add(value)
                        }
                    }
                }
                "boolean" -> {
                    for (inputObject in objectsOnly) {
                        val value = CommonUtils.optBoolean("input", inputObject)
                        if (value != null) {
                            values.add(value)
                        }
                    }
                }
                else -> return null
            }
            return InputParameter(key, values, selectItemMode)
        }

        /**
         * Each key whose value is an object that parses becomes one parameter named after that
         * key. Other keys are skipped, and the order follows the object's key iteration.
         */
        @JvmStatic
        fun JSONObject.parseInputParameters(): ArrayList<InputParameter> {
            val arrayList = ArrayList<InputParameter>()
            val keys = keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val inputObject = CommonUtils.optObject(key, this)
                if (inputObject != null) {
                    val parameter = parseInputParameter(key, inputObject)
                    if (parameter != null) {
                        arrayList.add(parameter)
                    }
                }
            }
            return arrayList
        }

        // Memory-maps the content behind the uri read-only; null when it cannot be opened.
        @JvmStatic
        fun requireUri(context: Context, uri: Uri): MappedByteBuffer? {
            val contentResolver = context.contentResolver
            return try {
                // openFileDescriptor may return null, which flows out as a null result.
                // FileNotFoundException is an IOException and also gives null.
                contentResolver.openFileDescriptor(uri, "r", null)?.use { descriptor ->
                    FileInputStream(descriptor.fileDescriptor).use { stream ->
                        val channel = stream.channel
                        val size = channel.size()
                        // The mapping stays valid after use closes the stream and the descriptor,
                        // so the buffer can outlive this block. The whole file is mapped, from 0
                        // to its size at this moment.
                        channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
                    }
                }
            } catch (e: IOException) {
                null
            }
        }

        @JvmStatic
        fun parseColorValue(reader: JsonSource, scene: AnimationScene): KeyframeValue {
            return KeyframeValue(0, KeyframesParser.parse(reader, scene, 1.0f, ValueParsers.color, false))
        }

        /**
         * Values are scaled by DisplayUnits.dpScale() only when isDp is true; otherwise the factor
         * is 1.
         */
        @JvmStatic
        fun parseFloatValue(reader: JsonSourceReader, scene: AnimationScene, isDp: Boolean): ScaledKeyframeValue {
            return ScaledKeyframeValue(
                KeyframesParser.parse(reader, scene, if (isDp) DisplayUnits.dpScale() else 1.0f, ValueParsers.floats, false),
                12
            )
        }

        // Gives start and end stops of every frame the same positions so they can be interpolated.
        @JvmStatic
        fun parseGradientValue(reader: JsonSource, scene: AnimationScene, colorCount: Int): KeyframeValue {
            val parser = GradientStopsParser()
            parser.colorCount = colorCount
            val list = KeyframesParser.parse(reader, scene, 1.0f, parser, false)
            // Keyframes are rewritten in place. A frame is replaced only when both ends exist and
            // their stop counts differ.
            for (i in 0 until list.size) {
                var frame = list[i] as FrameSpan
                val start = frame.startValue as ColorStops?
                val end = frame.endValue as ColorStops?
                if (start != null && end != null) {
                    val startPositions = start.positions
                    val length = startPositions.size
                    val endPositions = end.positions
                    // Frames whose stop counts already match are kept exactly as parsed, positions
                    // included.
                    if (length != endPositions.size) {
                        val total = startPositions.size + endPositions.size
                        val merged = FloatArray(total)
                        System.arraycopy(startPositions, 0, merged, 0, startPositions.size)
                        System.arraycopy(endPositions, 0, merged, startPositions.size, endPositions.size)
                        // Sorting puts equal positions side by side, so one pass can drop repeats.
                        // For example, start stops at 0, 0.5, 1 and end stops at 0, 0.3, 0.7, 1
                        // merge to 0, 0, 0.3, 0.5, 0.7, 1, 1.
                        Arrays.sort(merged)
                        // NaN never equals anything, so the first value is always kept.
                        var last = Float.NaN
                        var count = 0
                        for (j in 0 until total) {
                            val value = merged[j]
                            if (value != last) {
                                merged[count] = value
                                count++
                                last = merged[j]
                            }
                        }
                        // In the example, deduplication yields 0, 0.3, 0.5, 0.7, 1, and both ends
                        // are resampled onto those five shared positions.
                        val positions = Arrays.copyOfRange(merged, 0, count)
                        val startStops = start.resampled(positions)
                        val endStops = end.resampled(positions)
                        frame = FrameSpan(startStops, endStops)
                    }
                }
                list[i] = frame
            }
            return KeyframeValue(1, list)
        }

        @JvmStatic
        fun parseIntegerValue(reader: JsonSource, scene: AnimationScene): KeyframeValue {
            return KeyframeValue(2, KeyframesParser.parse(reader, scene, 1.0f, ValueParsers.integer, false))
        }

        @JvmStatic
        fun parseShapeValue(reader: JsonSource, scene: AnimationScene): KeyframeValue {
            // Shape values always take the dp scale, unlike floats, and pass true as the last
            // parse flag.
            return KeyframeValue(3, KeyframesParser.parse(reader, scene, DisplayUnits.dpScale(), ValueParsers.shape, true))
        }

        // Reads the persisted events and deletes the file afterwards, whatever the outcome.
        @JvmStatic
        @Synchronized
        fun readAndClearPersistedEvents(): PersistedEvents {
            val context = SdkState.applicationContext()
            var persistedEvents: PersistedEvents? = null
            try {
                val fileStream = context.openFileInput(PERSISTED_EVENTS_FILENAME)
                CompatObjectInputStream(BufferedInputStream(fileStream)).use { stream ->
                    persistedEvents = stream.readObject() as PersistedEvents
                }
            } catch (e: FileNotFoundException) {
            } catch (e: IOException) {
            } catch (e: ClassNotFoundException) {
            } finally {
                // Deleting even after a successful read hands each stored batch out only once. A
                // missing file, an I/O error or an unknown class all end in a new, empty
                // PersistedEvents.
                try {
                    context.getFileStreamPath(PERSISTED_EVENTS_FILENAME).delete()
                } catch (e: Exception) {
                }
            }
            return persistedEvents ?: PersistedEvents()
        }

        @JvmStatic
        fun rememberScrollPosition(composer: GroupComposer): ScrollPosition {
            val keys = arrayOfNulls<Any>(0)
            val changed = composer.changedInt(0)
            var initializer = composer.rememberedValue()
            // changedInt compares against the constant 0, so after the first composition the
            // initializer is recreated only when its slot is new. Its remembered instance is what
            // rememberSaveable receives each time.
            if (changed || initializer === ComposerMarkers.empty) {
                initializer = InitialValueFactory(27)
                composer.updateRememberedValue(initializer)
            }
            return SaveableState.rememberSaveable(keys, ScrollPosition.saver, initializer as Function0<*>, composer, 0) as ScrollPosition
        }

        @JvmStatic
        fun saveEventsToDisk(eventsToPersist: PersistedEvents?) {
            val context = SdkState.applicationContext()
            try {
                // Mode 0 writes a private file and replaces any previous content.
                ObjectOutputStream(BufferedOutputStream(context.openFileOutput(PERSISTED_EVENTS_FILENAME, 0))).use { stream ->
                    stream.writeObject(eventsToPersist)
                }
            } catch (e: IOException) {
                // A failed write can leave a partial file. It is deleted so the next read finds no
                // file instead of a truncated stream.
                try {
                    context.getFileStreamPath(PERSISTED_EVENTS_FILENAME).delete()
                } catch (e: Exception) {
                }
            }
        }

        @JvmStatic
        fun scrollModifier(modifier: UiModifier, state: ScrollPosition, enabled: Boolean, vertical: Boolean): UiModifier {
            // ScrollingLayoutElement is chained after the first modifier with the same state and
            // vertical flag; both must be given the same ScrollPosition.
            return androidx.compose.foundation.a_2.j(
                modifier, state, if (vertical) Axis.Vertical else Axis.Horizontal, enabled, null,
                state.interactionSource, true, null, null
            ).then(ScrollingLayoutElement(state, vertical))
        }

        @JvmStatic
        fun throwOnFailure(value: Any?) {
            // Any value that is not a Failure passes through silently, including null.
            if (value is Failure) {
                throw value.exception
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun InputParameter?.toJsonObject(): JSONObject? {
            // Null, an empty list, or a first item that is not Boolean, String or Double gives
            // null instead of an object.
            if (this == null) {
                return null
            }
            val items = values.items
            if (items.size == 0) {
                return null
            }
            val first = items[0]
            val jsonObject: JSONObject
            // The type of the first item sets the mode. Later items of any other type are dropped,
            // so a mixed list loses those items on the way out.
            if (first is Boolean) {
                jsonObject = JSONObject()
                val jsonArray = JSONArray()
                for (item in items) {
                    if (item is Boolean) {
                        val entry = JSONObject()
                        entry.put("input", item)
                        jsonArray.put(entry)
                    }
                }
                jsonObject.put("inputs", jsonArray)
                jsonObject.put("mode", "boolean")
            } else if (first is String) {
                jsonObject = JSONObject()
                val jsonArray = JSONArray()
                for (item in items) {
                    if (item is String) {
                        val entry = JSONObject()
                        entry.put("input", item)
                        jsonArray.put(entry)
                    }
                }
                jsonObject.put("inputs", jsonArray)
                jsonObject.put("mode", "string")
            } else {
                if (first !is Double) {
                    return null
                }
                jsonObject = JSONObject()
                val jsonArray = JSONArray()
                for (item in items) {
                    if (item is Double) {
                        val entry = JSONObject()
                        entry.put("input", item.toDouble())
                        jsonArray.put(entry)
                    }
                }
                jsonObject.put("inputs", jsonArray)
                jsonObject.put("mode", "double")
            }
            val selectItemMode = mode
            var selection: String? = null
            if (selectItemMode == SelectionMode.SINGLE) {
                selection = "single"
            } else if (selectItemMode == SelectionMode.MULTIPLE) {
                selection = "multiple"
            }
            // For NONE, selection stays null, and put with a null value removes the key, so the
            // output has no selection field. parseInputParameter reads a missing field back as
            // NONE.
            jsonObject.put("selection", selection)
            return jsonObject
        }

        // Appends "?" placeholders separated by commas.
        @JvmStatic
        fun appendPlaceholders(count: Int, builder: StringBuilder) {
            // A count of 3 gives ?,?,? with no trailing comma; zero or a negative count appends
            // nothing.
            for (i in 0 until count) {
                builder.append("?")
                if (i < count - 1) {
                    builder.append(",")
                }
            }
        }

        @JvmStatic
        fun newAppIndexingRequest(tree: String?, accessToken: AccessCredential?, appId: String?): ApiRequest? {
            // A null tree yields no request at all.
            if (tree == null) {
                return null
            }
            val graphPath = String.format(Locale.US, "%s/app_indexing", appId)
            val request = RequestFactory.newPostRequest(accessToken, graphPath, null, null)
            // Existing request parameters are reused and extended; a new Bundle is made only when
            // there are none.
            var parameters = request.parameters
            if (parameters == null) {
                parameters = Bundle()
            }
            parameters.putString("tree", tree)
            val context = SdkState.applicationContext()
            // If the app's own package lookup fails, the request reports an empty app_version.
            val versionName: String? = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                ""
            }
            parameters.putString("app_version", versionName)
            parameters.putString("platform", "android")
            parameters.putString("request_type", "app_indexing")
            parameters.putString("device_session_id", DeviceSession.id())
            request.parameters = parameters
            request.setCallback(RequestCallbacks(2))
            return request
        }

        @JvmStatic
        fun provides4NotNull(provides: Any?) {
            if (provides == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun tryClose(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    // Only IOException is swallowed; other exceptions from close propagate.
                    closeable.close()
                } catch (e: IOException) {
                }
            }
        }

        @JvmStatic
        fun rememberStateOf(interactions: InteractionTracker, composer: GroupComposer, changed: Int): MutableStateValue {
            var stateValue = composer.rememberedValue()
            val empty = ComposerMarkers.empty
            // The state starts false and is created only once. PressCollector receives both this
            // state and the tracker.
            if (stateValue === empty) {
                stateValue = RuntimeHelpers.mutableStateOf(java.lang.Boolean.FALSE)
                composer.updateRememberedValue(stateValue)
            }
            val state = stateValue as MutableStateValue
            // Bits 6 of changed carry what the caller already knows. A value of 4 means
            // interactions changed, so the collector is rebuilt without asking; when the caller
            // left it undecided, composer.changed compares the instance, and a reported same or
            // static value skips the check.
            val invalid = (((changed and 0xe) xor 6) > 4 && composer.changed(interactions)) || (changed and 6) == 4
            var collector = composer.rememberedValue()
            if (invalid || collector === empty) {
                collector = PressCollector(interactions, state, null, 1)
                composer.updateRememberedValue(collector)
            }
            // The effect is keyed on interactions, so a new tracker is a new key.
            RuntimeHelpers.launchEffect(interactions, collector as Function2<*, *, *>, composer)
            return state
        }

        @JvmStatic
        fun Bundle.hasKey(key: String): Boolean {
            return containsKey(key)
        }

        // Copies a raw resource into the file; returns false when an I/O error occurs.
        @JvmStatic
        fun copyRawResourceToFile(file: File, resources: Resources, resourceId: Int): Boolean {
            var inputStream: InputStream? = null
            try {
                // A missing resource throws Resources.NotFoundException, which is not caught here
                // and reaches the caller.
                inputStream = resources.openRawResource(resourceId)
                // Disk writes are permitted for this thread only while copying. The previous
                // policy is restored in the finally block on both success and failure.
                val policy = StrictMode.allowThreadDiskWrites()
                var outputStream: FileOutputStream? = null
                try {
                    // With append set to false, any existing content of the file is truncated.
                    outputStream = FileOutputStream(file, false)
                    val buffer = ByteArray(1024)
                    while (true) {
                        val read = inputStream.read(buffer)
                        if (read == -1) {
                            break
                        }
                        outputStream.write(buffer, 0, read)
                    }
                    // The output is closed in the finally block, and tryClose swallows
                    // IOException, so a failure on close after a complete copy still returns true.
                    return true
                } catch (e: IOException) {
                    e.message
                    return false
                } finally {
                    tryClose(outputStream)
                    StrictMode.setThreadPolicy(policy)
                }
            } finally {
                tryClose(inputStream)
            }
        }

        @JvmStatic
        fun createFailure(exception: Throwable): Failure {
            return Failure(exception)
        }

        @JvmStatic
        fun appWidgetKey(appWidgetId: Int): String {
            return StringJoins.prefixInt(appWidgetId, "appWidget-")
        }

        @JvmStatic
        fun getColorStateList2(drawable: Drawable?): ColorStateList? {
            if (drawable is ColorDrawable) {
                return ColorStateList.valueOf(drawable.color)
            }
            // ColorStateListDrawable exists only from API 29. Older releases, any other drawable
            // type, and null all give null.
            if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
                return drawable.colorStateList
            }
            return null
        }

        @JvmStatic
        fun jsonObjectOr(context: Context, id: Int): Drawable? {
            return DrawableManager.get().getDrawable(context, id)
        }

        // Integer.MIN_VALUE is a valid stored value, so a second lookup tells it apart from a missing key.
        @JvmStatic
        fun Bundle.intOrThrow(key: String): Int {
            val value = getInt(key, Int.MIN_VALUE)
            // A stored Int.MIN_VALUE also comes back as Int.MIN_VALUE when read with the second
            // default. Only an absent key, or a value that is not an int, yields both defaults and
            // throws.
            if (value == Int.MIN_VALUE && getInt(key, Int.MAX_VALUE) == Int.MAX_VALUE) {
                BundleErrors.missingKey(key)
            }
            return value
        }

        @JvmStatic
        fun Bundle.bundleOrThrow(key: String): Bundle {
            // A null result from a missing key or a non-Bundle value throws through
            // BundleErrors.missingKey.
            return getBundle(key) ?: BundleErrors.missingKey(key)
        }
    }
}
