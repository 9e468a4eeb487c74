/*
 * Provides app-wide shortcuts and two Compose list items for a video. The first members pass
 * straight through to other stores and services: the named preference store, the sound switch, the
 * streak summary, the tracked user properties and navigation. getInstance keeps one
 * PreferenceStore per file name in PreferenceStore.cache, held by weak references. VideoCard and
 * VideoRow drive the Composer by hand. Each opens a restart group and folds its parameters' change
 * flags into a dirty mask; when that mask calls for it, each emits nested layout nodes in a fixed
 * order, then registers a restart block that calls it again with the same arguments. Both derive
 * the locked look from the premium flow, the video's lock flag, the unlocked argument and
 * SubscribeTiming.isAllOff.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.util4

import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import app.prefs.PreferenceStore
import java.lang.ref.WeakReference
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.billing5.SubscriptionState
import app.codec.copy
import androidx.compose.ui.platform.LocalContext
import app.core2.RuntimeHelpers
import app.routine.VideoAction as VideoItemRestart
import app.routine.WorkoutAction as VideoClick
import app.subscription.SubscribeTiming
import clicks.ClickModifiers
import coil.request.ImageRequest
import colors.ColorParsing
import dims.ScaledDimens
import graphics.Color2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import image.ImageComposables
import imagecompose.ImagePainters
import layout.Arrangements
import layout.BoxSupport as BoxLayouts
import layout.ColumnPolicies
import layout.ColumnScopeInstance as ColumnWeights
import layout.Layouts as Spacers
import layout.RowPolicies
import layoutkit.TextResources
import life.enerjoy.alarm.routine.data.configs.Video
import material.TextComposables
import node.NodeSetters as UiNodeSetters
import outlined.NodeHelpers
import resources.Painters
import androidx.compose.runtime.Composer
import runtime.block
import runtime.endGroup
import runtime.shouldExecute
import scaling.ContentScales
import shapes.RoundedShapes
import spacing.Paddings
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.widthIn

/** Shared helpers of the app's screens and stores (add members as needed). */
object AppHelpers {
    /** The named key-value store (opened once and cached). */
    @JvmStatic
    fun preferenceStore(name: String): PreferenceStore = PreferenceStore.getCachedInstance(name)

    /** The same store, under the name the lazy defaults (LazyDefaults case 10) call. */
    @JvmStatic
    fun getCachedInstance(name: String): PreferenceStore = PreferenceStore.getCachedInstance(name)

    /** Whether sound effects are on (SoundManager's settings switch). */
    @JvmStatic
    val soundEnabled: Boolean get() = app.util3.SoundManager.soundOn

    /** The latest streak (null for a user without any finished day; see SummaryInfo). */
    @JvmStatic
    fun loadSummaryInfo(excludeSpecialPeriod: Boolean, mondayFirstDay: Boolean) =
        SummaryInfo.load(excludeSpecialPeriod, mondayFirstDay)

    /** The user properties every tracked event carries (the application's launch, account and VIP properties). */
    @JvmStatic
    fun buildUserProperties(): Map<String, Any?> = life.enerjoy.alarm.app.AlarmApplication.instance.buildUserProperties()

    /** Navigates [navController] to [route] with [options] ([mask]: the compiled default-argument mask). */
    @JvmStatic
    fun navigateToRoute(navController: androidx.navigation.NavController, route: String, options: androidx.navigation.NavOptions?, mask: Int) =
        navController.navigate(route, options)

        // Returns the cached instance for the file name, creating a new one if it was collected.
        @JvmStatic
        fun getInstance(fileName: String): PreferenceStore {
            // PreferenceStore.cache is the map shared with PreferenceStore itself; its entries are
            // weak references, so a cached store stays alive only while something else still holds
            // it.
            val cache = PreferenceStore.cache
            // A name never seen yields a null reference, and a reference whose store was collected
            // yields null from get(); both cases fall into the rebuild below.
            val reference = cache[fileName] as WeakReference<*>?
            var preferences = reference?.get() as PreferenceStore?
            if (preferences == null) {
                // The fresh store is built from the file name alone, the same way whatever the
                // name.
                preferences = PreferenceStore(fileName)
                // The new reference replaces the cleared one under the same key, so later calls
                // during this store's lifetime get this same object back.
                cache[fileName] = WeakReference(preferences)
            }
            // Callers who keep the returned store are what keep the cached entry from being
            // collected.
            return preferences
        }

        /**
         * Draws a video as a vertical card: a rounded cover with a centered play badge, then a
         * title row that carries a lock icon when locked, then a duration row. modifier, data,
         * unlocked, onClick and onLockedClick feed change detection, changed carries the caller's
         * flags, and composer is the active Composer. The whole card is one click target with no
         * indication, and its action is remembered across recompositions.
         */
        @JvmStatic
        fun VideoCard(
            modifier: Modifier, data: Video, unlocked: Boolean, onClick: () -> Unit, id: String,
            onLockedClick: Function1<*, *>?, composer: Composer, changed: Int
        ) {
            // The restart group opened here is closed by endRestartGroup at the end of the method,
            // on both the run path and the skip path, so nothing may return between them.
            composer.startRestartGroup(799802851)
            // Each parameter owns a three-bit slot: modifier bits 1–3, data 4–6, unlocked 7–9,
            // onClick 10–12, onLockedClick 16–18. In each slot 4 means changed and 2 unchanged,
            // shifted by the slot, so a new data gives 32 and the same one 16. Lambdas are
            // compared by instance and the others by equality, and the caller's own bits in
            // changed are kept by the or.
            val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(data)) 32 else 16) or
                (if (composer.changed(unlocked)) 256 else 128) or (if (composer.changedInstance(onClick)) 2048 else 1024) or
                (if (composer.changedInstance(onLockedClick)) 131072 else 65536)
            // 0x10493 keeps bit 0 and the unchanged bit of each checked slot. The result equals
            // 66706 (0x10492) only when all five report unchanged and bit 0 is clear; only then
            // may shouldExecute let the card skip, and any single changed parameter makes it run.
            if (composer.shouldExecute(dirty and 1, (0x10493 and dirty) != 66706)) {
                // The Android context comes from the composition local and is needed below to
                // build the Coil image request.
                val context = composer.consume(LocalContext) as Context
                val locked: Boolean
                // Collecting premiumFlow ties this composition to it, so a change in premium
                // status recomposes the card and derives locked again. The lock can apply only
                // when the user is not premium, the video has lock set and the caller did not pass
                // unlocked.
                if (!(RuntimeHelpers.collectAsState(SubscriptionState.premiumFlow, composer, 0).value as Boolean) && data.lock && !unlocked) {
                    // Even then SubscribeTiming.isAllOff switches the lock off: not premium, lock
                    // true, unlocked false and isAllOff true give locked false, while isAllOff
                    // false gives locked true.
                    if (!SubscribeTiming.isAllOff) {
                        locked = true
                    } else {
                        locked = false
                    }
                } else {
                    locked = false
                }
                // The remembered click action is rebuilt when onClick's slot reads changed (0x1c00
                // masked gives 2048), when locked differs from the last run, or when
                // onLockedClick's slot reads changed (0x70000 masked gives 131072). The
                // non-short-circuit or keeps composer.changed(locked) called on every run, which
                // records locked in its slot and keeps later slots in step.
                val clickChanged = ((dirty and 0x1c00) == 2048) or (composer.changed(locked) or ((dirty and 0x70000) == 131072))
                // rememberedValue reads the next slot in order, so this read has to stay right
                // after the changed(locked) call and before updateRememberedValue.
                var clickAction = composer.rememberedValue()
                // Composer.Empty marks a slot never written, which is the case on first
                // composition.
                if (clickChanged || clickAction === Composer.Empty) {
                    // The card builds VideoClick from locked and both callbacks with 0 as the last
                    // argument; VideoRow passes 1.
                    clickAction = VideoClick(locked, onLockedClick, onClick, 0)
                    composer.updateRememberedValue(clickAction)
                }
                // The click target is built on the caller's modifier, so the caller's size and
                // padding apply to the whole clickable column.
                val clickable = ClickModifiers.clickableNoIndication(3, modifier, clickAction as () -> Unit, false)
                // The column stacks its children from the top and aligns them to the start.
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignment.Start, composer, 0)
                // Every layout node here is set up in one sequence: capture key hash and locals,
                // materialize the modifier, start a reusable node, create it on first insertion or
                // reuse the existing one, then set measure policy, locals, key hash and modifier.
                // The endGroup(true) calls later close these nodes in reverse order.
                val columnHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(clickable)
                val nodeFactory = UiNodeSetters.nodeFactory
                composer.startReusableNode()
                // inserting is true while this part of the tree is composed for the first time;
                // otherwise the existing node is reused and only its values are refreshed.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                RuntimeHelpers.setNodeValue(columnPolicy, setMeasurePolicy, composer)
                val setLocals = UiNodeSetters.setLocalMap
                RuntimeHelpers.setNodeValue(columnLocals, setLocals, composer)
                val setKeyHash = UiNodeSetters.setCompositeKeyHash
                // The key hash is written only on first insertion or when it differs from the
                // remembered value, so an unchanged node is not updated again.
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    NodeHelpers.updateKeyHash(columnHash, composer, columnHash, setKeyHash)
                }
                val setModifier = UiNodeSetters.setModifier
                RuntimeHelpers.setNodeValue(columnMaterialized, setModifier, composer)
                // The card's 239 by 143 size passes through ScaledDimens.scaled before becoming
                // dp.
                val cardWidth = ScaledDimens.scaled(239, 54, 0, composer)
                val cardHeight = ScaledDimens.scaled(143, 54, 0, composer)
                val base = Modifier
                val cardSize = base.size(cardWidth.dp, cardHeight.dp)
                val corner = 12f
                // Clipping the card box to a rounded shape of 12 also cuts away the part of the
                // oversized cover that lies outside the card.
                val cardModifier = cardSize.clip(RoundedShapes.rounded(corner))
                val topStart = Alignment.TopStart
                // A box policy aligned top-start lets the cover and the play badge overlap in the
                // same area.
                val cardPolicy = BoxLayouts.boxMeasurePolicy(topStart, false)
                val cardHash = composer.compoundKeyHash.hashCode()
                val cardLocals = composer.currentCompositionLocalMap
                val cardMaterialized = composer.materialize(cardModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(cardPolicy, setMeasurePolicy, composer)
                RuntimeHelpers.setNodeValue(cardLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != cardHash) {
                    NodeHelpers.updateKeyHash(cardHash, composer, cardHash, setKeyHash)
                }
                RuntimeHelpers.setNodeValue(cardMaterialized, setModifier, composer)
                // Color2.white is passed as the fallback for data.fillColor.
                val coverModifier = base.requiredSize(ScaledDimens.scaled(430, 54, 0, composer).dp, ScaledDimens.scaled(143, 54, 0, composer).dp).background(ColorParsing.parse(data.fillColor, Color2.white, 0), RoundedShapes.rounded(corner)).offset(x = (ScaledDimens.scaled(-80, 54, 0, composer)).dp)
                // The Coil request for data.coverUrl is built on every run and passed to
                // ImagePainters.rememberImagePainter, and the image is cropped to fill its box.
                val coverRequest = ImageRequest.Builder(context)
                coverRequest.data(data.coverUrl)
                ImageComposables.image(
                    ImagePainters.rememberImagePainter(coverRequest.build(), composer), null, coverModifier, null,
                    ContentScales.crop, 0.0f, null, composer, 24624, 104
                )
                val center = Alignment.Center
                val boxScope = BoxScopeInstance
                // The play badge is its own centered box node, a circle of scaled size 36 in dark
                // gray at 0.9 alpha, so the icon can be aligned inside it.
                val playModifier = with(boxScope) { base.align(center) }.size((ScaledDimens.scaled(36, 54, 0, composer)).dp).background(Color2.copyAlpha(0.9f, Color2.darkGray), RoundedShapes.circle)
                val playPolicy = BoxLayouts.boxMeasurePolicy(topStart, false)
                val playHash = composer.compoundKeyHash.hashCode()
                val playLocals = composer.currentCompositionLocalMap
                val playMaterialized = composer.materialize(playModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(playPolicy, setMeasurePolicy, composer)
                RuntimeHelpers.setNodeValue(playLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != playHash) {
                    NodeHelpers.updateKeyHash(playHash, composer, playHash, setKeyHash)
                }
                RuntimeHelpers.setNodeValue(playMaterialized, setModifier, composer)
                // The icon is nudged 1 dp to the right inside the badge and drawn at a scaled 18.
                val playIconModifier = with(boxScope) { base.align(center) }.offset(x = 1.dp).size((ScaledDimens.scaled(18, 54, 0, composer)).dp)
                ImageComposables.image(Painters.painter(R.drawable.video_play_icon, 6, composer), null, playIconModifier, null, null, 0.0f, null, composer, 48, 120)
                // The first endGroup closes the badge box, the second the card box with its cover.
                composer.endGroup(true)
                composer.endGroup(true)
                val endInset: Float
                // Both horizontal insets of the title row are 4; also hands that same value to
                // endInset.
                val startInset = 4f.also { endInset = it }
                // widthIn caps the title row at a scaled 230, just under the 239 card width, so
                // the title stays within the card.
                val titleRowModifier = Paddings.padding(base, startInset, 8f, endInset, 0.0f, 8).widthIn(max = ScaledDimens.scaled(230, 54, 0, composer).dp)
                val centerVertically = Alignment.CenterVertically
                val start = Arrangements.start
                val titleRowPolicy = RowPolicies.rowPolicy(start, centerVertically, composer, 48)
                val titleRowHash = composer.compoundKeyHash.hashCode()
                val titleRowLocals = composer.currentCompositionLocalMap
                val titleRowMaterialized = composer.materialize(titleRowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(titleRowPolicy, setMeasurePolicy, composer)
                RuntimeHelpers.setNodeValue(titleRowLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != titleRowHash) {
                    NodeHelpers.updateKeyHash(titleRowHash, composer, titleRowHash, setKeyHash)
                }
                RuntimeHelpers.setNodeValue(titleRowMaterialized, setModifier, composer)
                // The two branches use replace groups with different keys, so flipping locked
                // drops the other branch's slots instead of reusing them; endGroup(false) closes
                // whichever group was opened.
                if (locked) {
                    composer.startReplaceGroup(-1446060930)
                    ImageComposables.image(
                        Painters.painter(R.drawable.mood_screens_icon_043b, 6, composer), null,
                        Paddings.paddingAll(base, 2f).size(15.dp), null, null, 0.0f, null,
                        composer, 48, 120
                    )
                } else {
                    composer.startReplaceGroup(-1450511879)
                }
                composer.endGroup(false)
                // The title shows data.name in black, using the label style resized to 15 sp on 19
                // sp lines.
                val name = data.name
                val black = Color2.black
                val label = AppTextStyles.label
                TextComposables.text(
                    name, base, black, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                    TextStyle.copy(
                        label, 0L, 15.sp, null, 0L, null, 0, 19.sp, null,
                        null, null, 16646141
                    ), composer, 432, 3120, 55288
                )
                // Closes the title row node.
                composer.endGroup(true)
                // Minutes are rounded up: a duration of 61 gives ceil(1.0167) = 2, 60 gives 1 and
                // 0 gives 0.
                val minutes = Math.ceil(data.duration / 60.0).toInt()
                // The duration row keeps the start inset of 4, lining it up under the title, and
                // adds 2 above.
                val durationRowModifier = Paddings.padding(base, startInset, 2f, 0.0f, 0.0f, 12)
                val durationRowPolicy = RowPolicies.rowPolicy(start, centerVertically, composer, 48)
                val durationRowHash = composer.compoundKeyHash.hashCode()
                val durationRowLocals = composer.currentCompositionLocalMap
                val durationRowMaterialized = composer.materialize(durationRowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(durationRowPolicy, setMeasurePolicy, composer)
                RuntimeHelpers.setNodeValue(durationRowLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != durationRowHash) {
                    NodeHelpers.updateKeyHash(durationRowHash, composer, durationRowHash, setKeyHash)
                }
                RuntimeHelpers.setNodeValue(durationRowMaterialized, setModifier, composer)
                // The label joins the minute count and the string resource with one space, such as
                // 2 followed by the resource text, in black at half alpha and 12 sp on 16 sp
                // lines.
                TextComposables.text(
                    "$minutes ${TextResources.string(R.string.timer_stats_text_012e, composer)}", null,
                    Color2.copyAlpha(0.5f, black), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle.copy(
                        label, 0L, 12.sp, null, 0L, null, 0, 16.sp, null,
                        null, null, 16646141
                    ), composer, 384, 0, 65530
                )
                // Closes the duration row, then the outer column.
                composer.endGroup(true)
                composer.endGroup(true)
            } else {
                // Skipping keeps the nodes emitted last time as they are.
                composer.skipToGroupEnd()
            }
            // endRestartGroup returns null when nothing read inside the group can invalidate it;
            // otherwise the block set here lets the runtime re-run just this card.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // The restart keeps the caller's original changed flags rather than dirty, and 0
                // as its last argument, the same value the card passes to VideoClick.
                restartScope.block = VideoItemRestart(modifier, data, unlocked, onClick, id, onLockedClick, changed, 0)
            }
        }

        /**
         * Draws the same video as a full-width row: a 145 by 88 thumbnail with a play badge, then
         * a text column with title, duration and a bottom divider. Locking, click handling, change
         * flags and restart work as in VideoCard, with 1 in place of 0 as the last argument of
         * VideoClick and VideoItemRestart.
         */
        @JvmStatic
        fun VideoRow(
            modifier: Modifier, data: Video, unlocked: Boolean, onClick: () -> Unit, id: String,
            onLockedClick: Function1<*, *>?, composer: Composer, changed: Int
        ) {
            composer.startRestartGroup(-1591428862)
            val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(data)) 32 else 16) or
                (if (composer.changed(unlocked)) 256 else 128) or (if (composer.changedInstance(onClick)) 2048 else 1024) or
                (if (composer.changedInstance(onLockedClick)) 131072 else 65536)
            // Same skip test as VideoCard: the body runs again unless all five checked slots
            // report unchanged and bit 0 is clear.
            if (composer.shouldExecute(dirty and 1, (0x10493 and dirty) != 66706)) {
                val context = composer.consume(LocalContext) as Context
                val locked: Boolean
                // locked is derived as in VideoCard: true only for a non-premium user on a video
                // with lock set that is not unlocked, while isAllOff is false.
                if (!(RuntimeHelpers.collectAsState(SubscriptionState.premiumFlow, composer, 0).value as Boolean) && data.lock && !unlocked) {
                    if (!SubscribeTiming.isAllOff) {
                        locked = true
                    } else {
                        locked = false
                    }
                } else {
                    locked = false
                }
                // Unlike the card, the row's click target fills the width and fixes its height to
                // a scaled 88, matching the thumbnail height.
                val rowSize = modifier.fillMaxWidth(1.0f).height((ScaledDimens.scaled(88, 54, 0, composer)).dp)
                // Same rebuild rule as the card; the non-short-circuit or keeps
                // composer.changed(locked) running on every pass so the slot order stays stable.
                val clickChanged = ((dirty and 0x1c00) == 2048) or (composer.changed(locked) or ((dirty and 0x70000) == 131072))
                var clickAction = composer.rememberedValue()
                if (clickChanged || clickAction === Composer.Empty) {
                    clickAction = VideoClick(locked, onLockedClick, onClick, 1)
                    composer.updateRememberedValue(clickAction)
                }
                val clickable = ClickModifiers.clickableNoIndication(3, rowSize, clickAction as () -> Unit, false)
                val centerVertically = Alignment.CenterVertically
                val start = Arrangements.start
                // The row places children from the start and centers them vertically.
                val rowPolicy = RowPolicies.rowPolicy(start, centerVertically, composer, 48)
                val rowHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materialize(clickable)
                val nodeFactory = UiNodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                RuntimeHelpers.setNodeValue(rowPolicy, setMeasurePolicy, composer)
                val setLocals = UiNodeSetters.setLocalMap
                RuntimeHelpers.setNodeValue(rowLocals, setLocals, composer)
                val setKeyHash = UiNodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    NodeHelpers.updateKeyHash(rowHash, composer, rowHash, setKeyHash)
                }
                val setModifier = UiNodeSetters.setModifier
                RuntimeHelpers.setNodeValue(rowMaterialized, setModifier, composer)
                val thumbWidth = ScaledDimens.scaled(145, 54, 0, composer)
                val thumbHeight = ScaledDimens.scaled(88, 54, 0, composer)
                val base = Modifier
                val thumbSize = base.size(thumbWidth.dp, thumbHeight.dp)
                val corner = 12f
                // The thumbnail is clipped to the same rounded shape of 12 as the card.
                val thumbModifier = thumbSize.clip(RoundedShapes.rounded(corner))
                val topStart = Alignment.TopStart
                val thumbPolicy = BoxLayouts.boxMeasurePolicy(topStart, false)
                val thumbHash = composer.compoundKeyHash.hashCode()
                val thumbLocals = composer.currentCompositionLocalMap
                val thumbMaterialized = composer.materialize(thumbModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(thumbPolicy, setMeasurePolicy, composer)
                RuntimeHelpers.setNodeValue(thumbLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != thumbHash) {
                    NodeHelpers.updateKeyHash(thumbHash, composer, thumbHash, setKeyHash)
                }
                RuntimeHelpers.setNodeValue(thumbMaterialized, setModifier, composer)
                // The cover is a scaled 265 wide and shifted 45 left inside the 145 thumbnail; the
                // thumbnail's rounded clip cuts away the overflow, and the parsed fillColor shows
                // behind it.
                val coverModifier = base.requiredSize(ScaledDimens.scaled(265, 54, 0, composer).dp, ScaledDimens.scaled(88, 54, 0, composer).dp).background(ColorParsing.parse(data.fillColor, Color2.white, 0), RoundedShapes.rounded(corner)).offset(x = (ScaledDimens.scaled(-45, 54, 0, composer)).dp)
                val coverRequest = ImageRequest.Builder(context)
                coverRequest.data(data.coverUrl)
                ImageComposables.image(
                    ImagePainters.rememberImagePainter(coverRequest.build(), composer), null, coverModifier, null,
                    ContentScales.crop, 0.0f, null, composer, 24624, 104
                )
                val center = Alignment.Center
                val boxScope = BoxScopeInstance
                // The row's badge is smaller than the card's: 30 with a 16 icon instead of 36 with
                // 18.
                val playModifier = with(boxScope) { base.align(center) }.size((ScaledDimens.scaled(30, 54, 0, composer)).dp).background(Color2.copyAlpha(0.9f, Color2.darkGray), RoundedShapes.circle)
                val playPolicy = BoxLayouts.boxMeasurePolicy(topStart, false)
                val playHash = composer.compoundKeyHash.hashCode()
                val playLocals = composer.currentCompositionLocalMap
                val playMaterialized = composer.materialize(playModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(playPolicy, setMeasurePolicy, composer)
                RuntimeHelpers.setNodeValue(playLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != playHash) {
                    NodeHelpers.updateKeyHash(playHash, composer, playHash, setKeyHash)
                }
                RuntimeHelpers.setNodeValue(playMaterialized, setModifier, composer)
                val centered = with(boxScope) { base.align(center) }
                val thin = 1f
                val playIconModifier = centered.offset(x = thin.dp).size((ScaledDimens.scaled(16, 54, 0, composer)).dp)
                ImageComposables.image(Painters.painter(R.drawable.video_play_icon, 6, composer), null, playIconModifier, null, null, 0.0f, null, composer, 48, 120)
                // Closes the badge box, then the thumbnail box.
                composer.endGroup(true)
                composer.endGroup(true)
                // The text column starts 14 after the thumbnail, keeps 16 at the end and fills the
                // row height, so its weighted spacers have the full 88 to share.
                val textColumnModifier = Paddings.padding(base, 14f, 0.0f, 16f, 0.0f, 10).fillMaxHeight(1.0f)
                val textColumnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignment.Start, composer, 0)
                val textColumnHash = composer.compoundKeyHash.hashCode()
                val textColumnLocals = composer.currentCompositionLocalMap
                val textColumnMaterialized = composer.materialize(textColumnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(textColumnPolicy, setMeasurePolicy, composer)
                RuntimeHelpers.setNodeValue(textColumnLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != textColumnHash) {
                    NodeHelpers.updateKeyHash(textColumnHash, composer, textColumnHash, setKeyHash)
                }
                RuntimeHelpers.setNodeValue(textColumnMaterialized, setModifier, composer)
                // Weight-1 spacers above the title and below the duration take equal shares of the
                // leftover height, which centers the text: 88 of height less 40 of text and a 1 dp
                // divider leaves 47, or 23.5 on each side.
                Spacers.spacer(ColumnWeights.weight(base, 1.0f), composer)
                val titleRowPolicy = RowPolicies.rowPolicy(start, centerVertically, composer, 48)
                val titleRowHash = composer.compoundKeyHash.hashCode()
                val titleRowLocals = composer.currentCompositionLocalMap
                // The title row takes the plain Modifier, so it is only as wide as its content
                // needs within the column.
                val titleRowMaterialized = composer.materialize(base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(titleRowPolicy, setMeasurePolicy, composer)
                RuntimeHelpers.setNodeValue(titleRowLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != titleRowHash) {
                    NodeHelpers.updateKeyHash(titleRowHash, composer, titleRowHash, setKeyHash)
                }
                RuntimeHelpers.setNodeValue(titleRowMaterialized, setModifier, composer)
                // As in the card, separate replace-group keys keep the lock icon's slots apart
                // from the empty branch when locked flips.
                if (locked) {
                    composer.startReplaceGroup(1227128903)
                    ImageComposables.image(
                        Painters.painter(R.drawable.mood_screens_icon_043b, 6, composer), null,
                        Paddings.paddingAll(base, 2f).size(15.dp), null, null, 0.0f, null,
                        composer, 48, 120
                    )
                } else {
                    composer.startReplaceGroup(1218928318)
                }
                composer.endGroup(false)
                val name = data.name
                // The title colour is opaque RGB(22, 22, 26); the duration text and the divider
                // reuse it at 0.5 and 0.08 alpha.
                val textColor = Color(22, 22, 26, 255)
                val label = AppTextStyles.label
                TextComposables.text(
                    name, base, textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0,
                    TextStyle.copy(
                        label, 0L, 15.sp, null, 0L, null, 0, 19.sp, null,
                        null, null, 16646141
                    ), composer, 432, 3120, 55288
                )
                composer.endGroup(true)
                val minutes = Math.ceil(data.duration / 60.0).toInt()
                // The duration row adds no start inset, since the column's padding of 14 already
                // sets where the text starts.
                val durationRowModifier = Paddings.padding(base, 0.0f, 2f, 0.0f, 0.0f, 13)
                val durationRowPolicy = RowPolicies.rowPolicy(start, centerVertically, composer, 48)
                val durationRowHash = composer.compoundKeyHash.hashCode()
                val durationRowLocals = composer.currentCompositionLocalMap
                val durationRowMaterialized = composer.materialize(durationRowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(durationRowPolicy, setMeasurePolicy, composer)
                RuntimeHelpers.setNodeValue(durationRowLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != durationRowHash) {
                    NodeHelpers.updateKeyHash(durationRowHash, composer, durationRowHash, setKeyHash)
                }
                RuntimeHelpers.setNodeValue(durationRowMaterialized, setModifier, composer)
                TextComposables.text(
                    "$minutes ${TextResources.string(R.string.timer_stats_text_012e, composer)}", null,
                    Color2.copyAlpha(0.5f, Color(22, 22, 26, 255)), 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0,
                    TextStyle.copy(
                        label, 0L, 12.sp, null, 0L, null, 0, 16.sp, null,
                        null, null, 16646141
                    ), composer, 384, 0, 65530
                )
                composer.endGroup(true)
                // This second weight-1 spacer balances the first one, so the title and duration
                // rows stay centered.
                Spacers.spacer(ColumnWeights.weight(base, 1.0f), composer)
                // Divider line at the bottom of the text column.
                BoxLayouts.Box(
                    base.fillMaxWidth(1.0f).height(thin.dp).background(Color2.copyAlpha(0.08f, Color(22, 22, 26, 255)), RectangleShape), composer, 6
                )
                // Closes the text column, then the row.
                composer.endGroup(true)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // The restart passes the original changed flags and 1 as its last argument, the
                // same value the row passes to VideoClick.
                restartScope.block = VideoItemRestart(modifier, data, unlocked, onClick, id, onLockedClick, changed, 1)
            }
        }
}
