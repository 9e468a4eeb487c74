/*
 * Shows a full-screen dialog about the holders of a challenge or a badge. Three lazies, built from
 * ChallengeArgsLambda with kinds 0 to 2, supply the challenge, the badge and a flag, and typed
 * getters cast their values. When challenge is non-null it takes priority over badge in both the
 * analytics event and the title. Otherwise the badge's challengeId is mapped to a ChallengeType
 * through toBadgeType. renderBadgeIcon draws a circular remote image, or the first emoji code
 * point when there is no URL.
 */
package app.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.barcode.BarcodeWriter
import app.challenge.ui.ChallengeCards
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.brinotor.BrinoTor
import app.dialog.BaseDialogFragment
import life.enerjoy.alarm.R
import app.period.Badge
import app.period.ChallengeType
import app.ui.theme.AppTextStyles

class ChallengeBadgeFragment : BaseDialogFragment() {
    /**
     * The three lazies differ only in the kind passed: 0 feeds challenge, 1 badge and 2 isFlagged,
     * as the getters below show; each is computed once, on first access.
     */
    val challengeLazy = lazy(ChallengeArgsLambda(this, 0))
    val badgeLazy =
        lazy(ChallengeArgsLambda(this, 1))
    val flaggedLazy =
        lazy(ChallengeArgsLambda(this, 2))

    /**
     * A null value here is what sends analytics and titles down the badge path.
     */
    val challenge: ChallengeType?
        get() = challengeLazy.value as ChallengeType?

    val badge: Badge
        get() = badgeLazy.value as Badge

    /**
     * The cast is to a non-null Boolean, so the lazy must yield a non-null Boolean or this access
     * throws.
     */
    val isFlagged: Boolean
        get() = flaggedLazy.value as Boolean

    override fun getIconName(): String = "challenge_user_icon"

    override fun getThemeResId(): Int = R.style.AppTheme_FullScreenDialog

    override fun getWindowAnimations(): Int = R.style.DialogAnimation

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeView(requireContext()) {
        BadgeHoldersScreen(this@ChallengeBadgeFragment)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // challenge is checked first, so when both exist only the challenge event is sent. badge
        // is read only in the else branch, so its lazy is not forced when a challenge exists.
        if (challenge != null) {
            BrinoTor.trackEvent("Challenge_Holders_Viewed", mapOf("Name" to challenge!!.key))
        } else {
            BrinoTor.trackEvent("Badge_Holders_Viewed", mapOf("Name" to badge.identifier))
        }
    }

    @Composable
    fun renderBadgeIcon(
        modifier: Modifier,
        imageUrl: String,
        emoji: String,
        locked: Boolean,
    ) {
        // The image path is taken when a URL exists or when the emoji is empty as well. With both
        // empty, Coil is given an empty string, and place_holder is set for both placeholder and
        // error.
        if (imageUrl.isNotEmpty() || emoji.isEmpty()) {
            val context = LocalContext.current
            Image(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(context)
                        .data(imageUrl)
                        .crossfade(false)
                        .placeholder(R.drawable.place_holder)
                        .error(R.drawable.place_holder)
                        .transformations(CircleCropTransformation())
                        .build()
                ),
                contentDescription = null,
                modifier = modifier
                    .background(
                        if (locked) {
                            // The background is applied before the 3dp padding, so on locked icons
                            // this color shows as a ring around the cropped image.
                            Color(0xFF7E4CEE)
                        } else {
                            // Unspecified draws no background, so unlocked icons have no ring but
                            // keep the same 3dp inset.
                            Color.Unspecified
                        },
                        CircleShape,
                    )
                    .padding(3.dp),
            )
        } else {
            // Without an image, the first code point of the emoji is drawn inside a ring.
            val emojiText = if (emoji.isNotEmpty()) {
                // codePointAt reads a full surrogate pair, so U+1F600 becomes a two-char string;
                // for emoji made of several code points, such as flags, only the first is kept.
                String(Character.toChars(emoji.codePointAt(0)))
            } else ""
            // Two backgrounds are separated by the padding: the outer one is the locked ring and
            // the inner fixed fill covers the area inside the 3dp inset.
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .background(
                        if (locked) {
                            Color(0xFF7E4CEE)
                        } else {
                            Color.Unspecified
                        },
                        CircleShape,
                    )
                    .padding(3.dp)
                    .background(Color(0xFFE5DBFC), CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = emojiText,
                    color = Color.Black,
                    style = AppTextStyles.regular.copy(fontSize = 24.sp),
                )
            }
        }
    }

    @Composable
    fun getBadgeTitle(
        totalProgress: Int,
    ): String {

        val badgeType = challenge
        // A set challenge is formatted directly; otherwise the badge is mapped through
        // toBadgeType. Both paths use the default locale's NumberFormat, so 12345 becomes "12,345"
        // in an English locale.
        if (badgeType != null) return ChallengeCards.formatStreakLabel(
            badgeType,
            java.text.NumberFormat.getInstance().format(totalProgress),
        )
        val streakCount =
            java.text.NumberFormat.getInstance().format(totalProgress)
        return ChallengeCards.formatStreakLabel(toBadgeType(badge), streakCount)
    }

    companion object {
        /**
         * Only these challenge ids map to their own challenge type; any other challenge id maps to
         * Streak.
         */
        @JvmStatic
        fun toBadgeType(badge: Badge): ChallengeType =
            when (badge.challengeId) {
                "bed_making_guru" -> ChallengeType.PrivaTro
                "the_green_prescription" -> ChallengeType.GreenPrescription
                "campus_glowup" -> ChallengeType.CampusGlowup
                "the_apex_streak_2026" -> ChallengeType.Streak2026
                else -> ChallengeType.Streak
            }
    }
}
