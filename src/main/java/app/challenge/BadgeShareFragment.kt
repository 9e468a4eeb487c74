/*
 * Shows a full-screen dialog with a badge card built in Compose, plus share and save buttons that
 * launch a `ShareBadgeAction` on a coroutine scope. The badge and its earned date come from
 * fragment arguments read in `onViewCreated`, which hands them to `ShareContent`. `ShareContent`
 * lays out the on-screen card, records the card's measured size into a state holder and passes
 * that holder and the card's dp size to each action. `renderToBitmap` builds a second copy of the
 * card in an off-screen `ComposeView` and records its drawing into a `Picture`. It attaches that
 * view to the binding's frame container, waits, detaches it and turns the picture into a bitmap.
 * The `_binding` set in `onCreateView` must therefore exist before either `onViewCreated` or
 * `renderToBitmap` can do their work.
 */
package app.challenge

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.BaseDialogFragment
import app.period.ApexStreakBadge
import app.period.Badge
import app.period.CampusGlowupBadge
import app.period.GreenPrescriptionBadge
import app.period.StreakChallengeBadge
import app.util3.DateUtils
import app.util3.Logger2
import app.ui.dimens.scaledDp
import app.ui.lottie.LottieAsset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.draw
import app.ui.modifier.buttonClickable
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import app.challenge.ui.ChallengeCards
import binding.MainBinding
import debug.DebugFlags
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.time.LocalDate
import life.enerjoy.alarm.R

/**
 * Fragment for sharing an earned badge.
 */
class BadgeShareFragment : BaseDialogFragment() {

    /**
     * Holds the view binding from `onCreateView`; `onViewCreated` and `renderToBitmap` both read
     * it, and `renderToBitmap` only attaches its off-screen view when it is non-null.
     */
    var _binding: MainBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with no parent, so it gets no layout params from a container; the
        // binding is stored before returning its root.
        val binding = MainBinding.bind(inflater.inflate(R.layout.affirmation_dialog, null, false))
        this._binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only proceeds once `onCreateView` has stored a binding.
        if (this._binding != null) {
            val badgeIdentifier = arguments?.getString("badge_identifier")
            // A missing argument becomes an empty identifier; when `Badge.find` returns null the
            // method returns early and the compose view is left without content.
            val badge: Badge = Badge.find(badgeIdentifier ?: "") ?: return

            val gotDateString = arguments?.getString("got_date")
            // The date argument is read with `LocalDate.parse`, so it must be ISO text such as
            // 2024-03-05, and text it cannot read throws; with no argument the current date is
            // used.
            val gotDate: LocalDate = if (gotDateString != null) {
                LocalDate.parse(gotDateString)
            } else {
                LocalDate.now()
            }

            val binding = this._binding
            if (binding != null) {
                binding.composeView.apply {
                    // Disposes the composition when the view tree's lifecycle owner is destroyed
                    // rather than when the view is detached.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        ShareContent(badge, gotDate)
                    }
                }
            }
        }
    }

    public override fun getScreenName(): String = "discover_share"

    public override fun getThemeResId(): Int = R.style.FullScreenDialogTheme

    @Composable
    fun ShareContent(badge: Badge, gotDate: LocalDate) {
        val scope = rememberCoroutineScope()
        // The state holds the card's measured width and height in pixels. The holder itself, not
        // just its value, is passed to each `ShareBadgeAction`, so the actions can read the latest
        // size when they run.
        val sizeState = remember { mutableStateOf(0 to 0) }
        // Despite its name, this delegate stores the card's size as a width-to-height pair, set
        // from `onSizeChanged` below.
        var screenCenter by sizeState

        Box(modifier = Modifier.fillMaxWidth()) {
            // These are the dp numbers of the card's fixed width and height, the same `scaledDp`
            // calls `BadgeCard` uses. Passing them on lets a rendered copy match the on-screen
            // card size.
            val shareWidth = scaledDp(309, 375).value.toInt()
            val shareHeight = scaledDp(453, 375).value.toInt()

            Column(modifier = Modifier.fillMaxSize()) {
                // The weighted box takes all height left over after the bottom panel, and the card
                // is centred inside it.
                Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                    BadgeCard(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .onSizeChanged { size -> screenCenter = size.width to size.height },
                        badge = badge,
                        gotDate = gotDate,
                        hide = true
                    )
                }

                // Black panel with rounded top corners; `navigationBarsPadding` keeps the buttons
                // above the system navigation bar.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.Black, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                        .navigationBarsPadding()
                        .padding(bottom = 24.dp)
                ) {
                    Box(modifier = Modifier.fillMaxWidth().padding(top = 20.dp, bottom = 26.dp)) {
                        Image(
                            painter = painterResource(R.drawable.drink_detail_icon_0099),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 20.dp)
                                .align(Alignment.CenterStart)
                                .size(32.dp)
                                .noRippleClickable { dismiss() },
                            colorFilter = ColorFilter.tint(Color.White)
                        )
                        Text(
                            text = stringResource(R.string.discover_share_title),
                            modifier = Modifier.align(Alignment.Center),
                            style = AppTextStyles.heading.copy(color = Color.White, fontSize = 16.sp)
                        )
                    }

                    Row {
                        Spacer(modifier = Modifier.width(25.dp))

                        // The share button launches the action with flag 1 and the save button
                        // launches it with flag 0; both run on the composition's coroutine scope,
                        // which is cancelled when the composable leaves.
                        ShareButton(
                            iconRes = R.drawable.ic_share_option,
                            text = stringResource(R.string.share_option_share),
                            onClick = {
                                scope.launch { ShareBadgeAction(this@BadgeShareFragment, badge, shareWidth, shareHeight, sizeState, 1).invoke(this) }
                            }
                        )

                        Spacer(modifier = Modifier.width(25.dp))

                        ShareButton(
                            iconRes = R.drawable.ic_article_menu,
                            text = stringResource(R.string.share_option_save),
                            onClick = {
                                scope.launch { ShareBadgeAction(this@BadgeShareFragment, badge, shareWidth, shareHeight, sizeState, 0).invoke(this) }
                            }
                        )
                    }
                }
            }

            // Placed last in the outer box, so the animation draws on top of the card and the
            // panel.
            LottieAsset(Modifier.fillMaxSize(), "Lotties/ExtendGuide/WellDone/well_done_flowers.json")
        }
    }

    @Composable
    fun ShareButton(
        iconRes: Int,
        text: String,
        onClick: () -> Unit
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(56.dp)
                    .clip(RoundedCornerShape(28.dp))
                    .background(Color(0xFF2C2C30))
                    .buttonClickable { onClick() }
            )
            Text(
                text = text,
                modifier = Modifier.padding(top = 8.dp),
                style = AppTextStyles.label.copy(
                    color = Color.White.copy(alpha = 0.5f),
                    fontSize = 12.sp
                )
            )
        }
    }

    @Composable
    fun BadgeCard(
        modifier: Modifier,
        badge: Badge,
        gotDate: LocalDate,
        hide: Boolean
    ) {
        Box(
            modifier = modifier
                .width(scaledDp(309, 375))
                .height(scaledDp(453, 375))
                .background(
                    Brush.verticalGradient(listOf(Color(badge.startColor), Color(badge.endColor))),
                    RoundedCornerShape(20.dp)
                )
                .clip(RoundedCornerShape(20.dp))
        ) {
            // When `hide` is true, `ChallengeCards.badge` is drawn 150 dp from the top. The
            // on-screen card passes true and the rendered copy passes false, so the two can differ
            // here.
            if (hide) {
                ChallengeCards.badge(
                    badge,
                    Modifier.padding(top = 150.dp),
                    scaledDp(70, 375).value.sp
                )
            }

            Column(modifier = Modifier.fillMaxSize()) {
                Row(
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ShareLogo(Modifier.padding(end = 5.dp).size(16.dp))
                    Text(
                        text = stringResource(R.string.badge_share_earned_on, DateUtils.run { gotDate.format("MMMM d, yyyy") }),
                        color = Color.Black.copy(alpha = 0.3f),
                        fontSize = 13.sp,
                        style = AppTextStyles.body
                    )
                }

                // Streak and apex badges are matched by type so their numbers can be read and
                // inserted into the title. Green-prescription and campus badges are matched by
                // equality, and any other badge gets the generic title.
                val titleText = when (badge) {
                    is StreakChallengeBadge -> stringResource(R.string.badge_share_title_streak_challenge, badge.challengeNumber.toString())
                    is ApexStreakBadge -> stringResource(R.string.badge_share_title_apex_streak, badge.streakNumber.toString())
                    GreenPrescriptionBadge -> stringResource(R.string.badge_share_title_green_prescription)
                    CampusGlowupBadge -> stringResource(R.string.badge_share_title_campus_glowup)
                    else -> stringResource(R.string.badge_share_title)
                }

                Text(
                    text = titleText,
                    modifier = Modifier.padding(horizontal = 16.dp).padding(top = 6.dp),
                    color = Color(35, 29, 52),
                    fontSize = 18.sp,
                    style = AppTextStyles.heading
                )
            }

            // A square icon centred over the whole card; its side is limited by the card width
            // minus 4 dp on each side.
            Image(
                painter = painterResource(badge.iconRes),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center).padding(horizontal = 4.dp).aspectRatio(1f)
            )

            // White footer pinned to the card's bottom edge, with rounded bottom corners matching
            // the card's 20 dp corners.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(65.dp)
                    .background(Color.White, RoundedCornerShape(bottomStart = 20.dp, bottomEnd = 20.dp)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.share_app_logo),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 13.dp).size(39.dp)
                )
                // The weighted column takes the width between the two 39 dp images for the app
                // title and footer text.
                Column(modifier = Modifier.weight(1f).padding(start = 6.dp)) {
                    Text(
                        text = stringResource(R.string.challenge_detail_title),
                        modifier = Modifier.padding(bottom = 1.4.dp),
                        color = Color.Black,
                        fontSize = 13.sp,
                        style = AppTextStyles.heading
                    )
                    Text(
                        text = stringResource(R.string.badge_share_footer),
                        color = Color.Black.copy(alpha = 0.5f),
                        fontSize = 10.sp,
                        style = AppTextStyles.label
                    )
                }
                Image(
                    painter = painterResource(2131231000),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 13.dp).size(39.dp)
                )
            }
        }
    }

    companion object {

        const val INITIAL_STATE: Int = 0

        /**
         * Renders the badge composable to a bitmap
         */
        suspend fun renderToBitmap(
            fragment: BadgeShareFragment,
            badge: Badge,
            widthDp: Int,
            heightDp: Int,
            xOffset: Int,
            yOffset: Int
        ): Bitmap? {
            val context = fragment.context ?: return null
            val picture = Picture()
            val composeView = ComposeView(context)
            // Converts the dp size to pixels for the layout params; for example 309 dp at density
            // 3 gives 927 px.
            val layoutParams = FrameLayout.LayoutParams(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp.toFloat(), composeView.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp.toFloat(), composeView.resources.displayMetrics).toInt()
            )
            // Layout margins are in pixels, so the offsets are applied as raw pixels.
            layoutParams.leftMargin = xOffset
            layoutParams.topMargin = yOffset
            composeView.layoutParams = layoutParams

            composeView.setContent {
                fragment.BadgeCard(
                    modifier = Modifier.drawWithCache {
                        val width = size.width.toInt()
                        val height = size.height.toInt()
                        onDrawWithContent {
                            // Record the drawn content into the picture, then draw it on screen
                            val pictureCanvas = androidx.compose.ui.graphics.Canvas(picture.beginRecording(width, height))
                            // Runs the card's normal drawing against the picture's canvas instead
                            // of the screen.
                            draw(this, layoutDirection, pictureCanvas, size) {
                                this@onDrawWithContent.drawContent()
                            }
                            picture.endRecording()
                            // Replays the recording onto the real canvas so the card still appears
                            // while attached.
                            drawIntoCanvas { canvas -> canvas.nativeCanvas.drawPicture(picture) }
                        }
                    },
                    badge = badge,
                    gotDate = fragment.arguments?.getString("got_date")?.let { LocalDate.parse(it) } ?: LocalDate.now(),
                    hide = false
                )
            }

            // The view must be attached to a window to compose, lay out and draw; without a
            // binding it is never attached and nothing is recorded.
            fragment._binding?.let { binding ->
                binding.frameContainer.addView(composeView)
            }

            // The wait gives composition, layout and at least one draw time to run. The `finally`
            // detaches the view even when the coroutine is cancelled during the delay, and the
            // cancellation still propagates.
            try {
                delay(500L)
            } finally {
                (composeView.parent as? ViewGroup)?.removeView(composeView)
            }

            return try {
                // The bitmap size is computed by multiplying dp by density, which matches
                // `applyDimension` for dip units. For example, 453 dp at density 2.75 gives 1245
                // px after truncation.
                val density = fragment.resources.displayMetrics.density
                val width = (widthDp.toFloat() * density).toInt()
                val height = (heightDp.toFloat() * density).toInt()
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

                // Draws the last recorded frame into the new bitmap.
                Canvas(bitmap).drawPicture(picture)

                bitmap
            } catch (e: IllegalStateException) {
                // The exception is logged only when debug flags are enabled, and null is returned
                // either way.
                if (DebugFlags.enabled) {
                    Logger2.log(e)
                }
                null
            }
        }
    }
}
