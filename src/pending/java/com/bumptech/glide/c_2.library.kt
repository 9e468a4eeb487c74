// Members of com/bumptech/glide/c_2.kt (an R8 bag) that are obfuscated copies of library code, moved here
// verbatim so that the build uses the real libraries: androidx.tracing isEnabled (B, z and the cached Method
// fields), Room migration checks and path search (C, u), Compose pager/snapping, offset packing, text
// selection handles and autofill (D, E, G, K, N, s, l, a, v), Media3 TS clock and subtitle size helpers (H, I, J),
// androidx.core TextViewCompat.setLineHeight (M), a 127-char truncation helper (P), navigation-compose owner
// providers (g, i), Glance Spacer (j), Compose border modifiers (n, o), enumEntries (t), Firebase Crashlytics
// getInstance (w) and the Firebase Auth reCAPTCHA call wrapper (the class's own members Q, R, x, y).
// Callers use the real APIs.
package com.bumptech.glide

import android.os.Build
import android.os.Trace
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.lifecycle.n_2
import autofill.ContentTypeSpec
import autofill.HintContentType
import bounds.CoordinateUtils
import com.google.android.gms.internal.firebase_auth_api.zzahs
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import compat.CompatHelpers
import continuations.TaskContinuation
import crash.CrashReporter
import cues.SubtitleCueBuilder
import database.DatabaseConfig
import direction.ResolvedDirection
import enumlists.EnumList
import fallback.RecaptchaFallback
import firebasecore.AppInstance
import functions.FunctionRef
import gestures.ScrollAxis
import graphics.OutlineShape
import graphics.Paints
import graphics.SolidPaint
import handlers.ModifierSetter
import handlers.WidgetBoxRestart
import handles.SelectionHandles
import holders.StateHolder
import holding.HolderViewModel
import input.HolderRef
import input.PointerInputs
import lambdas.ComposableBlock
import lambdas.ComposableLambdas
import lifecycles.LifecycleLocals
import media.ParsableBytes
import navhost.ModelInitializer
import navhost.NavEntry
import nodes.BoxNodeFactory
import owners.OwnerLocals
import pager.ScrollableListState
import pointer.DragHandler
import registry.FactoryCall
import registry.Registry
import restarts.EntryRestart
import restarts.ScopeRestart
import runtime.ComposerCore
import runtime.Markers
import runtime.ProvidedLocal
import runtime.RuntimeHelpers
import saving.SavingLocals
import selection.HandleRestart
import support.Support
import textfield.DragObserver
import textlayout.ParagraphEntry
import textlayout.ParagraphSearch
import textlayout.RangeUtils
import textselection.FieldSelectionController
import textselection.HandleDragObserver
import textselection.HandlePositionProvider
import textselection.OffsetProvider
import tracing.TraceApi29
import ui.ViewModifier
import ui.ViewModifiers
import viewmodel.NoExtras
import widget.WidgetApplier
import widget.WidgetModifier
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.TreeMap

        @JvmStatic
        fun B(): Boolean {
            // From API 29 the platform query is used directly, and older levels use reflection
            // below.
            if (Build.VERSION.SDK_INT >= 29) {
                return TraceApi29.isEnabled()
            }
            return try {
                // The field value and the method are looked up once and cached in the companion. A
                // failed lookup leaves b_3 null, so the next call retries.
                if (b_3 == null) {
                    a = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    b_3 = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
                }
                b_3!!.invoke(null, a) as Boolean
            } catch (exception: Exception) {
                // Only an InvocationTargetException is rethrown by z. Any other failure is
                // swallowed, and tracing reads as disabled.
                z(exception)
                false
            }
        }

        @JvmStatic
        fun C(lambda: DatabaseConfig, index: Int, length: Int): Boolean {
            // A target above length counts as a downgrade and is skipped when skipOnDowngrade is
            // set. Example: index 5, length 3 and skipOnDowngrade true give false before
            // excludedVersions is consulted.
            if (index > length && lambda.skipOnDowngrade) {
                return false
            }
            val set = lambda.excludedVersions
            // A null excludedVersions set excludes nothing.
            return lambda.migrationRequired && (set == null || !set.contains(index))
        }

        @JvmStatic
        fun D(lazyStaggeredGridState: ScrollableListState, targetMaxValue: Float): Boolean {
            // When reversed, the negated targetMaxValue is tested; otherwise the viewport size
            // from s is tested. The result is true whenever that value is not above zero, which
            // includes NaN.
            return !((if (lazyStaggeredGridState.isReversed()) -targetMaxValue else s(lazyStaggeredGridState)) > 0f)
        }

        @JvmStatic
        fun E(section: FieldSelectionController, resolvingDocs: Boolean): Boolean {
            // Without layout coordinates the handle cannot be placed, so it counts as not visible.
            val layout = section.textState?.layoutCoordinates() ?: return false
            val size = CoordinateUtils.windowBounds(layout)
            val offset = section.handlePosition(resolvingDocs)

            // The offset packs x as float bits in the upper 32 bits and y in the lower 32 bits.
            val x = Float.fromBits((offset shr 32).toInt())
            val y = Float.fromBits((offset and 0xFFFFFFFFL).toInt())

            // The bounds are inclusive on all four edges.
            return x in size.left..size.right && y in size.top..size.bottom
        }

        @JvmStatic
        fun G(offset1: Long, offset2: Long): Long {
            // offset1 holds packed floats, while offset2 holds packed ints, and each int half is
            // added to the matching float half. Example: (1.5f, 2f) plus ints (3, -1) gives (4.5f,
            // 1f).
            val x = Float.fromBits((offset1 shr 32).toInt()) + (offset2 shr 32).toInt()
            val y = Float.fromBits((offset1 and 4294967295L).toInt()) + (offset2 and 4294967295L).toInt()
            // The low half is masked so y's sign bits cannot overwrite x when widened.
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 4294967295L)
        }

        // Reads the 33-bit clock value from the packet's adaptation field, or returns the unset time.
        @JvmStatic
        fun H(buffer: ParsableBytes, position: Int, expectedPid: Int): Long {
            buffer.setPosition(position)
            // The four header bytes plus one more byte must remain before any field is read.
            if (buffer.bytesLeft() < 5) {
                return -9223372036854775807L
            }
            val readInt = buffer.readInt()
            // Rejects the packet when bit 23 of the header word is set or when bits 8 to 20 differ
            // from expectedPid. It then requires the 0x20 bit, a following byte of at least 7,
            // seven remaining bytes, and 0x10 in the next byte. Each readUnsignedByte advances the
            // buffer, so these checks must stay in byte order.
            return if ((8388608 and readInt) != 0 || ((readInt and 2096896) shr 8) != expectedPid) {
                -9223372036854775807L
            } else if ((readInt and 32) == 0 || buffer.readUnsignedByte() < 7 || buffer.bytesLeft() < 7 || (buffer.readUnsignedByte() and 16) != 16) {
                -9223372036854775807L
            } else {
                // Six bytes are consumed, but only 33 bits are combined: four whole bytes shifted
                // into bits 32..1, plus the top bit of the fifth byte. Example: bytes 00 00 00 01
                // 80 give (1 shl 1) or 1 = 3.
                val pcr = ByteArray(6)
                buffer.readBytes(pcr, 0, 6)
                ((pcr[0].toLong() and 255L) shl 25) or ((pcr[1].toLong() and 255L) shl 17) or ((pcr[2].toLong() and 255L) shl 9) or ((pcr[3].toLong() and 255L) shl 1) or ((pcr[4].toLong() and 255L) shr 7)
            }
        }

        // Clears the size settings and strips size spans from the text.
        @JvmStatic
        fun I(builder: SubtitleCueBuilder) {
            // These two values mark the size as unset; J returns the same -Float.MAX_VALUE for
            // unset input.
            builder.textSize = -Float.MAX_VALUE
            builder.textSizeType = Int.MIN_VALUE
            val charSequence = builder.text
            if (charSequence is Spanned) {
                // Read-only Spanned text is copied into a SpannableString so its spans can be
                // removed. The cache is dropped because it was built from the replaced text.
                if (charSequence !is Spannable) {
                    builder.text = SpannableString.valueOf(charSequence)
                    builder.textCache = null
                }
                val spannable = builder.text as Spannable
                val spans = spannable.getSpans(0, spannable.length, Any::class.java)
                for (span in spans) {
                    // Only size spans are removed, and other styling spans stay. Text that is not
                    // Spanned has no spans and is left as is.
                    if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
                        spannable.removeSpan(span)
                    }
                }
            }
        }

        @JvmStatic
        fun J(sizeValue: Float, inputUnit: Int, screenRemainderHeight: Int, screenHeight: Int): Float {
            // The unset marker passes through unchanged.
            if (sizeValue == -Float.MAX_VALUE) {
                return -Float.MAX_VALUE
            }
            // Unit 0 scales by screenHeight, unit 1 by screenRemainderHeight, and unit 2 keeps the
            // value; any other unit yields unset. Example: 0.05f with unit 0 and screenHeight 1080
            // gives 54f.
            val multiplier = when (inputUnit) {
                0 -> screenHeight.toFloat()
                1 -> screenRemainderHeight.toFloat()
                2 -> 1.0f
                else -> return -Float.MAX_VALUE
            }
            return sizeValue * multiplier
        }

        @JvmStatic
        fun K(offset: Long): Long {
            val x = Math.round(Float.fromBits((offset shr 32).toInt()))
            // Each half rounds to the nearest int, with ties going up. The mask keeps a negative y
            // from sign-extending over x. Example: (2.5f, -1.4f) packs as ints (3, -1).
            val y = Math.round(Float.fromBits((offset and 4294967295L).toInt())).toLong() and 4294967295L
            return (x.toLong() shl 32) or y
        }

        @JvmStatic
        fun M(view: TextView, lineHeightPx: Int) {
            Support.requireNonNegative(lineHeightPx)
            // getFontMetricsInt(null) returns the font's recommended line spacing in pixels. The
            // difference is added as extra spacing and may be negative. Example: natural 20 and
            // requested 24 add 4f; requested 16 adds -4f.
            val previousHeight = view.getPaint().getFontMetricsInt(null)
            // Equal heights skip setLineSpacing, so any spacing set earlier stays in place.
            if (lineHeightPx != previousHeight) {
                view.setLineSpacing((lineHeightPx - previousHeight).toFloat(), 1.0f)
            }
        }

        @JvmStatic
        fun N(minimum: Float, of: Long): Long {
            // Each half is reduced by minimum and clamped at zero. Example: (10f, 3f) with minimum
            // 5f gives (5f, 0f).
            val x = Math.max(0.0f, Float.fromBits((of shr 32).toInt()) - minimum)
            val y = Math.max(0.0f, Float.fromBits((of and 4294967295L).toInt()) - minimum)
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 4294967295L)
        }

        @JvmStatic
        fun P(source: String): String {
            // Length counts UTF-16 units, so the result is at most 127 units.
            if (source.length <= 127) {
                return source
            }
            return source.substring(0, 127)
        }

        @JvmStatic
        fun a(autofillDefaultHint: String): HintContentType {
            return HintContentType(setOf(autofillDefaultHint))
        }

        @JvmStatic
        fun g(entry: NavEntry, holder: StateHolder, content: ComposableBlock, composer: ComposerCore, changed: Int) {
            composer.beginRestartGroup(233973821)
            // Skips only when entry and holder are reported unchanged and the composer is
            // skipping.
            if ((((if (composer.changedInstance(entry)) 4 else 2) or changed or (if (composer.changedInstance(holder)) 32 else 16)) and 0x93) == 146 &&
                composer.skipping()
            ) {
                composer.skipGroup()
            } else {
                // The same entry is provided for three owner locals, so content below reads this
                // entry in place of the outer values.
                RuntimeHelpers.provideLocals(
                    arrayOf<ProvidedLocal>(
                        OwnerLocals.localOwner.provide(entry),
                        LifecycleLocals.localOwner.provide(entry),
                        SavingLocals.localOwner.provide(entry)
                    ),
                    ComposableLambdas.create(1808964477, ProvidedContent(7, holder, content), composer), composer, 56
                )
            }
            composer.endRestartGroup()?.block = EntryRestart(changed, 19, entry, holder, content)
        }

        @JvmStatic
        fun i(holder: StateHolder, content: ComposableBlock, composer: ComposerCore, changed: Int) {
            composer.beginRestartGroup(832919318)
            val flags = (if (composer.changedInstance(holder)) 4 else 2) or changed or (if (composer.changedInstance(content)) 32 else 16)
            if ((flags and 0x13) == 18 && composer.skipping()) {
                composer.skipGroup()
            } else {
                // The initializer is remembered, so the same lambda is registered on every
                // composition.
                var initializerValue = composer.remembered()
                if (initializerValue === Markers.EMPTY) {
                    initializerValue = ModelInitializer(17)
                    composer.storeRemembered(initializerValue)
                }
                val initializer = initializerValue as (Any?) -> Any?
                val owner = OwnerLocals.currentOwner(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val modelClass = HolderViewModel::class
                val registry = Registry(1)
                registry.add(HolderViewModel::class, initializer)
                val model = CompatHelpers.obtainViewModel(
                    modelClass, owner, registry.build(),
                    if (owner is n_2) owner.f() else NoExtras.INSTANCE, composer
                ) as HolderViewModel
                // stateRef is overwritten on every composition with the current holder.
                model.stateRef = HolderRef(holder)
                holder.withState(model.key, content, composer, ((flags shl 6) and 0x380) or (flags and 0x70))
            }
            composer.endRestartGroup()?.block = ScopeRestart(holder, changed, 16, content)
        }

        @JvmStatic
        fun j(modifier: WidgetModifier, composer: ComposerCore, changed: Int) {
            composer.beginRestartGroup(1380468206)
            if ((((if (composer.changed(modifier)) 4 else 2) or changed) and 3) == 2 && composer.skipping()) {
                composer.skipGroup()
            } else {
                composer.beginReplaceableGroup(1849434622)
                var factoryValue = composer.remembered()
                if (factoryValue === Markers.EMPTY) {
                    factoryValue = BoxNodeFactory.INSTANCE
                    composer.storeRemembered(factoryValue)
                }
                val factoryRef = factoryValue as FunctionRef
                composer.endGroup(false)
                val factory = factoryRef as () -> Any?
                composer.beginReplaceableGroup(-1115894518)
                composer.beginReplaceableGroup(1886828752)
                // A WidgetApplier is required; any other applier is reported through
                // invalidApplier before a node is created.
                if (composer.applier !is WidgetApplier) {
                    RuntimeHelpers.invalidApplier()
                }
                composer.beginPlainNode()
                if (composer.inserting) {
                    composer.createNode(FactoryCall(3, factory))
                } else {
                    composer.reuseNode()
                }
                RuntimeHelpers.update(modifier, ModifierSetter(22), composer)
                composer.endGroup(true)
                composer.endGroup(false)
                composer.endGroup(false)
            }
            composer.endRestartGroup()?.block = WidgetBoxRestart(modifier, changed, 8)
        }

        @JvmStatic
        fun l(
            isStartHandle: Boolean,
            direction: ResolvedDirection,
            manager: FieldSelectionController,
            composer: ComposerCore,
            changed: Int
        ) {
            composer.beginRestartGroup(-1344558920)
            var flags = if ((changed and 6) == 0) {
                (if (composer.changedFlag(isStartHandle)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                flags = flags or (if (composer.changedInt(direction.ordinal)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                flags = flags or (if (composer.changedInstance(manager)) 256 else 128)
            }
            if (composer.shouldRun(flags and 1, (flags and 0x93) != 146)) {
                val startFlags = flags and 0xe
                // (flags and 0xe) == 4 means isStartHandle was reported changed. The observer and
                // the provider are rebuilt then, or when manager changes.
                val observerChanged = (startFlags == 4) or composer.changed(manager)
                var observerValue = composer.remembered()
                val empty = Markers.EMPTY
                if (observerChanged || observerValue === empty) {
                    observerValue = HandleDragObserver(manager, isStartHandle)
                    composer.storeRemembered(observerValue)
                }
                val observer = observerValue as DragObserver
                val providerChanged = (startFlags == 4) or composer.changedInstance(manager)
                var providerValue = composer.remembered()
                if (providerChanged || providerValue === empty) {
                    providerValue = HandlePositionProvider(manager, isStartHandle)
                    composer.storeRemembered(providerValue)
                }
                val provider = providerValue as OffsetProvider
                val collapsed = RangeUtils.isCollapsed(manager.value().selection)
                // The selection packs start in the upper 32 bits and end in the lower, and each
                // handle reads its own half.
                val offset = (if (isStartHandle) manager.value().selection shr 32 else manager.value().selection and 0xffffffffL).toInt()
                val textState = manager.textState
                // Height of the line that holds the handle's offset.
                var lineHeight = 0.0f
                if (textState != null) {
                    val layoutResult = textState.layoutResult()
                    if (layoutResult != null) {
                        val result = layoutResult.value
                        // A negative offset leaves the height at 0.
                        if (offset >= 0) {
                            val input = result.input
                            val paragraphs = result.paragraphs
                            if (input.text.content.length != 0) {
                                val line = Math.min(
                                    paragraphs.lineForOffset(offset),
                                    Math.min(paragraphs.maxLines - 1, paragraphs.lineCount - 1)
                                )
                                // An offset past that line's end, in text cut off by maxLines,
                                // keeps the height at 0.
                                if (offset <= paragraphs.lineEnd(line, false)) {
                                    paragraphs.requireLine(line)
                                    val infos = paragraphs.infos
                                    val entry = infos[ParagraphSearch.indexForLine(line, infos)] as ParagraphEntry
                                    val paragraph = entry.paragraph
                                    // The global line index becomes a line index within the
                                    // paragraph that holds it.
                                    val localLine = line - entry.startLine
                                    val lineLayout = paragraph.lineLayout
                                    lineHeight = lineLayout.lineBottom(localLine) - lineLayout.lineTop(localLine)
                                }
                            }
                        }
                    }
                }
                val handlerChanged = composer.changedInstance(observer)
                var handlerValue = composer.remembered()
                if (handlerChanged || handlerValue === empty) {
                    handlerValue = DragHandler(observer, 8)
                    composer.storeRemembered(handlerValue)
                }
                val handler = handlerValue as PointerInputEventHandler
                SelectionHandles.handle(
                    provider, isStartHandle, direction, collapsed, 0L, lineHeight,
                    PointerInputs.pointerInput(ViewModifiers.base, observer, handler), composer, (flags shl 3) and 0x3f0
                )
            } else {
                composer.skipGroup()
            }
            composer.endRestartGroup()?.block = HandleRestart(isStartHandle, direction, manager, changed)
        }

        @JvmStatic
        fun n(borderWidth: Float, borderColor: Long, verticalSide: ViewModifier, borderShape: OutlineShape): ViewModifier {
            // Wraps borderColor in a solid paint and delegates to o.
            return o(verticalSide, borderWidth, SolidPaint(borderColor), borderShape)
        }

        @JvmStatic
        fun o(border: ViewModifier, borderWidth: Float, borderShape: Paints, outlinedTextFieldShape: OutlineShape): ViewModifier {
            // The border is chained after the existing modifier.
            return border.chain(BorderModifierNodeElement(borderWidth, borderShape, outlinedTextFieldShape))
        }

        @JvmStatic
        fun s(horizontalOffset: ScrollableListState): Float {
            // viewportSize packs width in the upper 32 bits and height in the lower; the size
            // along the scroll axis is returned.
            val packedInt = horizontalOffset.viewportSize()
            return if (horizontalOffset.layoutInfo().orientation == ScrollAxis.Horizontal) {
                Float.fromBits((packedInt shr 32).toInt())
            } else {
                Float.fromBits((packedInt and 4294967295L).toInt())
            }
        }

        @JvmStatic
        fun t(entries: Array<Enum<*>>): EnumList {
            return EnumList(entries)
        }

        // Walks the version maps from start toward endBefore, collecting one entry per step.
        @JvmStatic
        fun u(inclusiveLower: Registry, start: Int, endBefore: Int): List<Any>? {
            var i: Int
            var pair_second_iter: MutableIterator<Int>
            // Equal versions need no steps, so an empty list is returned; null is kept for the
            // case where no path exists.
            if (endBefore == start) {
                return emptyList()
            }
            // True walks upward from start to endBefore, and false walks downward.
            val flag = endBefore > start

            var location = start

            val rangeValues = ArrayList<Any>()

            var treeMap_map: TreeMap<Int, Any>?
            var treeMap_set: MutableSet<Int>?

            while (if (flag) location < endBefore else location > endBefore) {
                if (flag) {
                    val tree = inclusiveLower.entries[location] as TreeMap<Int, Any>?
                    if (tree != null) {
                        treeMap_map = tree
                        treeMap_set = tree.descendingKeySet()
                    } else {
                        treeMap_map = null
                        treeMap_set = null
                    }
                } else {
                    val tree = inclusiveLower.entries[location] as TreeMap<Int, Any>?
                    if (tree != null) {
                        treeMap_map = tree
                        treeMap_set = tree.keys
                    } else {
                        treeMap_map = null
                        treeMap_set = null
                    }
                }

                // A version with no map stops the walk, and null means no complete path exists.
                if (treeMap_map == null || treeMap_set == null) {
                    return null
                }

                i = 0
                pair_second_iter = treeMap_set.iterator()

                while (true) {
                    if (!pair_second_iter.hasNext()) {
                        break
                    }
                    val next = pair_second_iter.next()
                    if (flag) {
                        // A key counts only if it moves past location without overshooting
                        // endBefore. The downward branch mirrors this with endBefore <= next <
                        // location.
                        if (location + 1 <= next && next <= endBefore) {
                            val result = treeMap_map[next]!!
                            rangeValues.add(result)
                            i = 1
                            location = next
                            break
                        }
                    } else if (endBefore <= next && next < location) {
                        val result2 = treeMap_map[next]!!
                        rangeValues.add(result2)
                        i = 1
                        location = next
                        break
                    }
                }

                // No key in this map was usable, so null is returned instead of a partial list.
                if (i == 0) {
                    return null
                }
            }
            return rangeValues
        }

        @JvmStatic
        fun v(constraints: ContentTypeSpec): Array<String> {
            // Throws ClassCastException for any ContentTypeSpec that is not a HintContentType.
            return (constraints as HintContentType).hints.toTypedArray()
        }

        @JvmStatic
        fun w(): CrashReporter {
            // A missing component throws instead of returning null.
            return AppInstance
                .defaultApp()
                .component(CrashReporter::class.java) as CrashReporter?
                ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        }

        @JvmStatic
        fun z(throwable: Exception) {
            // Unwraps a reflective call failure: a RuntimeException cause is thrown as is, and any
            // other cause is wrapped. Every other exception type returns normally.
            if (throwable is InvocationTargetException) {
                val invocationException = throwable.cause
                if (invocationException is RuntimeException) {
                    throw invocationException
                }
                throw RuntimeException(invocationException)
            }
        }

    fun Q(auth: FirebaseAuth, email: String, action: RecaptchaAction): Task<*> {
        val continuation = TaskContinuation(21, false)
        // The owner is set before either branch can run the continuation.
        continuation.owner = this
        // auth.j is read under the auth lock, and its config under its own lock.
        val recaptcha = synchronized(auth) {
            auth.j
        }
        if (recaptcha != null) {
            val enabled = synchronized(recaptcha.lock) {
                val settings = recaptcha.config as zzahs?
                settings != null && settings.zzc("EMAIL_PASSWORD_PROVIDER")
            }
            // The verified path runs only when a config exists and enables the email/password
            // provider. Otherwise R runs with a null validationCode, and the fallback handles what
            // follows.
            if (enabled) {
                val task = recaptcha.verify(email, false, action)
                val next = com.google.firebase.messaging.r_2(email, recaptcha, action, continuation, 5)
                // Steps run in order: verification, then continuation, then next.
                return task.continueWithTask(continuation).continueWithTask(next)
            }
        }
        val task = R(null)
        val fallback = RecaptchaFallback()
        fallback.action = action
        fallback.auth = auth
        fallback.email = email
        fallback.continuation = continuation
        return task.continueWithTask(fallback)
    }

    abstract fun R(validationCode: String?): Task<Any?>

    /**
     * Both defaults return null, and subclasses may override them.
     */
    open fun x(): String? {
        return null
    }

    open fun y(): String? {
        return null
    }

        @JvmField
        var a: Long = 0

        @JvmField
        var b_3: Method? = null

        @JvmField
        var c: Method? = null

        @JvmField
        var d: Method? = null

