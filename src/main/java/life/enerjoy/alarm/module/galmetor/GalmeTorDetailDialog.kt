package life.enerjoy.alarm.module.galmetor

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.os.BaseBundle
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.d_2
import buttons.ButtonBar
import compose.ComposeViews
import config.RemoteConfig
import ad.compose.ContentLambda
import dialog.BaseDialog
import events.Analytics
import graphics.Paints
import app.util.Helpers
import compose.runtime.ComposableLambda
import layout.BoxPolicies
import layout.InsetsPadding
import lazylist.LazyListStates
import listcontent.ListContentLambda
import lists.LazyColumns
import node.NodeSetters
import recompose.ButtonsRestartLambda
import runtime.Composer
import runtime.Composers
import runtime.Effects
import scene.EntryScene
import tracking.Trackers
import ui.Alignments
import ui.ComposedModifiers
import ui.Modifier
import A0.ModifierCompanion

/**
 * Dialog showing a list with a button bar over it. It logs a view event tagged with the entry
 * scene.
 */
class GalmeTorDetailDialog : BaseDialog() {

    fun ActionButtons(
        modifier: Modifier,
        onFirst: () -> Unit,
        onSecond: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-366781533)
        // The modifier slot is forced to 6. Skipping needs onFirst (16) and onSecond (128)
        // reported unchanged, giving 2 | 16 | 128 = 146 under mask 0x93.
        val dirty = changed or 6 or (if (composer.changedInstance(onFirst)) 32 else 16) or
                (if (composer.changedInstance(onSecond)) 256 else 128)
        val restartModifier: Modifier
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val boxModifier = InsetsPadding.barsPadding(
                androidx.compose.foundation.a_2.b(d_2.c, Paints.color(4278210108L), Paints.RECTANGLE)
            )
            val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.TopStart, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ComposedModifiers.materialize(boxModifier, composer)
            val constructor = NodeSetters.Constructor
            // Node start pairs with composer.end(true) below. The list is added before the button
            // bar, so the bar draws above it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Effects.setNode(boxPolicy, NodeSetters.SetMeasurePolicy, composer)
            Effects.setNode(localMap, NodeSetters.SetCompositionLocals, composer)
            val setKeyHash = NodeSetters.SetKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                Helpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Effects.setNode(materialized, NodeSetters.SetModifier, composer)
            val listState = LazyListStates.remember(0, 0, 3, composer)
            // Bottom padding keeps the last items clear of the button bar
            val contentPadding = androidx.compose.foundation.layout.a_2.b(0.0f, 0.0f, 0.0f, 240f, 7)
            var listContentSlot = composer.rememberedValue()
            // Created once; the list content depends on no parameter of this function.
            if (listContentSlot === Composers.EMPTY) {
                listContentSlot = ListContentLambda(7)
                composer.updateRememberedValue(listContentSlot)
            }
            LazyColumns.lazyColumn(
                null, listState, contentPadding, null, null, null, false, null,
                listContentSlot as Function1<*, *>, composer, 805306752, 505
            )
            val bottomCenter = Alignments.BottomCenter
            val boxScope = androidx.compose.foundation.layout.b.a
            val baseModifier = ModifierCompanion.instance
            // Masking with 0x3f0 forwards the onFirst and onSecond slots in the same bit positions
            // ButtonBar expects after its modifier.
            ButtonBar.render(boxScope.a(baseModifier, bottomCenter), onFirst, onSecond, composer, dirty and 0x3f0)
            composer.end(true)
            restartModifier = baseModifier
        } else {
            composer.skipToGroupEnd()
            restartModifier = modifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = ButtonsRestartLambda(this, restartModifier, onFirst, onSecond, changed, 3)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val content = ContentLambda(this, 19)
        return ComposeViews.create(context, ComposableLambda(2041036553, true, content))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The scene is parsed once here, so the event and the message carry the same value.
        val currentScene = scene
        Analytics.logEvent("cross_mental_therapy_introductionpage_viewed")
        val timing = currentScene.label
        val first = Pair("Timing", timing)
        val config = RemoteConfig.instance
        val testCase = RemoteConfig.getString("issue-923wj3lqy", "testcase", "")
        val second = Pair("testcase", testCase)
        val map = mapOf(first, second)
        val logger = Trackers.logger
        // The message repeats the event in mixed case, with Timing and testcase as its map.
        val message = Helpers.buildMessage(
            "Cross_MentalTherapy_IntroductionPage_Viewed",
            "event: ",
            "Cross_MentalTherapy_IntroductionPage_Viewed",
            "message",
            map
        )
        FirebaseCrashlytics.getInstance().log(message)
    }

    override fun getScreenName(): String {
        return "GalmeTorDetail"
    }

    override fun getThemeResId(): Int {
        return 2132017480
    }

    /**
     * Re-read from arguments on every access. Missing arguments, a missing key or a non-String
     * value all yield Profile.
     */
    val scene: EntryScene
        get() {
            val bundle: BaseBundle? = this.arguments
            var name: String? = null
            if (bundle != null) {
                try {
                    // A non-String value throws ClassCastException, which is caught and leaves
                    // name null.
                    name = bundle.get("scene") as String?
                } catch (e: Exception) {
                    e.message
                }
            }
            var result = EntryScene.Profile
            try {
                // Matching is exact and case-sensitive against the enum constant names.
                val parsed = if (name != null) enumValueOf<EntryScene>(name) else result
                result = parsed
            } catch (e: Exception) {
                // Unknown scene names fall back to Profile
            }
            return result
        }
}
