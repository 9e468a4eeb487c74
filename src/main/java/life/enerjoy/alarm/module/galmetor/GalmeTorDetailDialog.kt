/*
 * Shows a full-screen introduction page for a partner offer: a scrolling list of fixed sections
 * with a button bar laid over its bottom edge. onCreateView hosts ActionButtons, which draws the
 * list and ButtonBar; the first button runs openPartner and the second only dismisses.
 * onViewCreated logs a page view, and openPartner logs a click before opening the partner URL.
 * Both events carry the scene's tracking id and a remote-config test case. The scene is read from
 * the "scene" argument on every access and falls back to Profile.
 */
package life.enerjoy.alarm.module.galmetor

import com.google.firebase.crashlytics.FirebaseCrashlytics
import analytics.EventLogger
import android.content.Intent
import android.net.Uri
import android.os.BaseBundle
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.brinotor.BrinoTor
import app.compose.compose
import app.dialog.BaseDialogFragment as BaseDialog
import app.galmetor.BannerScene as EntryScene
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import config.RemoteConfig
import galmetor.promo.BannerHelper
import galmetor.promo.MentalTherapyTracker
import life.enerjoy.alarm.R

class GalmeTorDetailDialog : BaseDialog() {

    /**
     * Builds the whole page: a full-screen box with a solid background and system-bar padding that
     * holds the list and the bottom-aligned ButtonBar. The modifier argument is never applied.
     * dirty fixes the modifier field at 6 and compares onFirst (16/32) and onSecond (128/256), and
     * the body is skipped when masking with 0x93 gives 146, meaning both lambdas are unchanged.
     */
    fun ActionButtons(
        modifier: Modifier,
        onFirst: () -> Unit,
        onSecond: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-366781533)
        val dirty = changed or 6 or (if (composer.changedInstance(onFirst)) 32 else 16) or
                (if (composer.changedInstance(onSecond)) 256 else 128)
        val restartModifier: Modifier
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val baseModifier = Modifier
            // The list is added before the button bar, so the bar draws above it.
            composer.compose {
                Box(
                    modifier = Modifier.fillMaxSize().background(Color(4278210108L), RectangleShape).systemBarsPadding()
                ) {
                    // The list starts at the first item with no offset, and its scroll position is
                    // remembered across recompositions.
                    val listState = rememberLazyListState(0, 0)
                    // Bottom padding keeps the last items clear of the button bar
                    LazyColumn(
                        state = listState,
                        contentPadding = PaddingValues(bottom = 240.dp),
                        content = introductionItems,
                    )
                    ButtonBar(baseModifier.align(Alignment.BottomCenter), onFirst, onSecond)
                }
            }
            restartModifier = baseModifier
        } else {
            composer.skipToGroupEnd()
            restartModifier = modifier
        }
        // When only this scope recomposes, ActionButtons is called again with bit 0 set, which
        // makes the body run.
        composer.endRestartGroup()?.updateScope { c, _ ->
            ActionButtons(restartModifier, onFirst, onSecond, c, changed or 1)
        }
    }

    /** The introduction list: the sections of MentalTherapyTracker in order. */
    private val introductionItems: LazyListScope.() -> Unit = {
        item(content = MentalTherapyTracker.lambda1)
        item(content = MentalTherapyTracker.lambda2)
        item(content = MentalTherapyTracker.lambda3)
        item(content = MentalTherapyTracker.lambda4)
        item(content = MentalTherapyTracker.lambda5)
        item(content = MentalTherapyTracker.lambda6)
        item(content = MentalTherapyTracker.lambda7)
    }

    /** The buttons over the list: get started with the partner, or close the page. */
    @Composable
    fun ButtonBar(modifier: Modifier, onFirst: () -> Unit, onSecond: () -> Unit) {
        // The column fills the width at the bottom, adds navigation-bar padding and a 24dp margin,
        // and keeps 12dp between the filled pill button and the plain text button under it.
        Column(
            modifier = modifier.fillMaxWidth().navigationBarsPadding().padding(horizontal = 24.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                text = stringResource(R.string.galmetor_detail_get_started),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFFFED48), RoundedCornerShape(100))
                    .noRippleClickable(onClick = onFirst)
                    .padding(vertical = 14.dp),
                style = AppTextStyles.button.copy(fontSize = 17.sp, color = Color(0xFF16161A)),
            )
            Text(
                text = stringResource(R.string.galmetor_detail_not_now),
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth().noRippleClickable(onClick = onSecond).padding(vertical = 8.dp),
                style = AppTextStyles.body.copy(fontSize = 15.sp, color = Color.White.copy(alpha = 0.7f)),
            )
        }
    }

    /** Opens the partner's page for this scene and closes the dialog. */
    private fun openPartner() {
        // scene is read twice here, and each read parses the arguments again. The click event
        // carries the same Timing and testcase parameters as the view event in onViewCreated.
        val url = BannerHelper.buildAffiliateUrl(scene)
        val params = mapOf("Timing" to scene.trackingId, "testcase" to RemoteConfig.getString("issue-923wj3lqy", "testcase", ""))
        BrinoTor.trackEvent("Cross_MentalTherapy_IntroductionPage_Clicked", params)
        FirebaseCrashlytics.getInstance().log("event: " + "Cross_MentalTherapy_IntroductionPage_Clicked")
        // ACTION_VIEW lets the system choose a handler for the URL. dismissAllowingStateLoss still
        // closes the dialog after the fragment state has been saved.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return createComposeView(context) {
            // The second action only closes the dialog and logs nothing.
            ActionButtons(Modifier, { openPartner() }, { dismissAllowingStateLoss() }, currentComposer, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val currentScene = scene
        // Logs the view on every view creation in three steps: a lowercase event to EventLogger,
        // then the BrinoTor event with Timing and testcase, then a Crashlytics breadcrumb with the
        // same event name.
        EventLogger.logEvent("cross_mental_therapy_introductionpage_viewed")
        val timing = currentScene.trackingId
        val first = Pair("Timing", timing)
        // Falls back to an empty string when the remote config gives no value.
        val testCase = RemoteConfig.getString("issue-923wj3lqy", "testcase", "")
        val second = Pair("testcase", testCase)
        val map = mapOf(first, second)
        BrinoTor.trackEvent("Cross_MentalTherapy_IntroductionPage_Viewed", map)
        val message = "event: " + "Cross_MentalTherapy_IntroductionPage_Viewed"
        FirebaseCrashlytics.getInstance().log(message)
    }

    override fun getScreenName(): String {
        return "GalmeTorDetail"
    }

    override fun getThemeResId(): Int {
        return R.style.FullScreenDialogTheme
    }

    /**
     * No bundle, no "scene" key or a non-string value leaves name null, and the result is then
     * Profile. A name that matches an EntryScene constant exactly, including case, returns that
     * constant.
     */
    val scene: EntryScene
        get() {
            val bundle: BaseBundle? = this.arguments
            var name: String? = null
            if (bundle != null) {
                try {
                    // A value that is not a String throws ClassCastException here; the catch below
                    // leaves name null.
                    name = bundle.get("scene") as String?
                } catch (e: Exception) {
                    e.message
                }
            }
            var result = EntryScene.Profile
            try {
                val parsed = if (name != null) enumValueOf<EntryScene>(name) else result
                result = parsed
            } catch (e: Exception) {
                // Unknown scene names fall back to Profile
            }
            return result
        }
}
