/*
 * Renders one badge cell of a chained goal picker in a lazy list by layering images inside a
 * square Box. The layers are the badge's unlocked or locked icon, an overlay when the badge is the
 * current goal, a corner image once the selected goal has reached it, and a connector at its end
 * side. variant 0 treats the lists and both states as StreakChallengeBadge values ordered by
 * challengeNumber; any other variant uses ApexStreakBadge values ordered by streakNumber. The two
 * branches are otherwise identical, so a layout change must be made in both.
 */
package app.challenge.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.period.ApexStreakBadge
import app.period.StreakChallengeBadge
import app.util.AppHelpers

/**
 * items is indexed by the lazy-list index, and allItems only supplies the last badge for the
 * connector check. Both states are cast on every composition, so they must hold the badge type
 * that matches variant, and currentGoalState must be non-null.
 */
class GoalPickerItem(
    val items: List<*>,
    val allItems: List<*>,
    val selectedGoalState: MutableState<Any?>,
    val currentGoalState: MutableState<Any?>,
    val variant: Int
) {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        when (variant) {
            0 -> {
                // index must lie within items, and the element must be a StreakChallengeBadge or
                // the cast throws.
                val badge = items[index] as StreakChallengeBadge
                // The cell side comes from AppHelpers.scaleDimension with 82 and 375; the inner
                // paddings and sizes use the same helper.
                val itemPaddingDp = AppHelpers.scaleDimension(82f, 375f, currentComposer)
                Box(modifier = Modifier.size(itemPaddingDp)) {
                    // A null selected goal counts as number 0; selected 3 marks badges 1 to 3.
                    val selectedGoal = selectedGoalState.value as StreakChallengeBadge?
                    val isSelected = (selectedGoal?.challengeNumber ?: 0) >= badge.challengeNumber
                    val currentGoal = currentGoalState.value as StreakChallengeBadge
                    // The unlocked icon appears once the current goal's number reaches the badge:
                    // with current 2, badges 1 and 2 are unlocked and 3 is locked.
                    Image(
                        painterResource(if (currentGoal.challengeNumber >= badge.challengeNumber) badge.unlockedIcon else badge.lockedIcon),
                        null,
                        Modifier.fillMaxSize()
                    )
                    // Uses equals on the badge rather than the number comparison, so only the
                    // badge equal to the current goal gets this overlay.
                    if (currentGoal == badge) {
                        Image(
                            painterResource(2131230980),
                            null,
                            Modifier.fillMaxSize().padding(AppHelpers.scaleDimension(11f, 375f, currentComposer))
                        )
                    }
                    if (isSelected) {
                        Image(
                            painterResource(2131230974),
                            null,
                            Modifier.align(Alignment.BottomEnd)
                                .padding(
                                    end = AppHelpers.scaleDimension(7f, 375f, currentComposer),
                                    bottom = AppHelpers.scaleDimension(5f, 375f, currentComposer)
                                )
                                .size(AppHelpers.scaleDimension(32f, 375f, currentComposer))
                        )
                    }
                    // Connector towards the next badge, omitted after the last one
                    if (badge != allItems.last()) {
                        // The 20 by 10.5 dp connector is aligned to the center end and shifted 10
                        // dp outward, so half of it extends past this cell's edge.
                        Image(
                            painterResource(2131230979),
                            null,
                            Modifier.align(Alignment.CenterEnd).width(20.dp).height(10.5.dp).offset(x = 10.dp)
                        )
                    }
                }
            }
            else -> {
                // Same layout as variant 0, with ApexStreakBadge and streakNumber in place of
                // StreakChallengeBadge and challengeNumber.
                val badge = items[index] as ApexStreakBadge
                val itemPaddingDp = AppHelpers.scaleDimension(82f, 375f, currentComposer)
                Box(modifier = Modifier.size(itemPaddingDp)) {
                    val selectedGoal = selectedGoalState.value as ApexStreakBadge?
                    val isSelected = (selectedGoal?.streakNumber ?: 0) >= badge.streakNumber
                    val currentGoal = currentGoalState.value as ApexStreakBadge
                    Image(
                        painterResource(if (currentGoal.streakNumber >= badge.streakNumber) badge.unlockedIcon else badge.lockedIcon),
                        null,
                        Modifier.fillMaxSize()
                    )
                    if (currentGoal == badge) {
                        Image(
                            painterResource(2131230980),
                            null,
                            Modifier.fillMaxSize().padding(AppHelpers.scaleDimension(11f, 375f, currentComposer))
                        )
                    }
                    if (isSelected) {
                        Image(
                            painterResource(2131230974),
                            null,
                            Modifier.align(Alignment.BottomEnd)
                                .padding(
                                    end = AppHelpers.scaleDimension(7f, 375f, currentComposer),
                                    bottom = AppHelpers.scaleDimension(5f, 375f, currentComposer)
                                )
                                .size(AppHelpers.scaleDimension(32f, 375f, currentComposer))
                        )
                    }
                    // Connector towards the next badge, omitted after the last one
                    if (badge != allItems.last()) {
                        Image(
                            painterResource(2131230979),
                            null,
                            Modifier.align(Alignment.CenterEnd).width(20.dp).height(10.5.dp).offset(x = 10.dp)
                        )
                    }
                }
            }
        }
    }
}
