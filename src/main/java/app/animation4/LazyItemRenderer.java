/*
 * Renders one row of a lazy list. invoke receives the item scope, the row index, the composer and
 * the changed-flags int, looks up the element at that index in the captured list and draws it with
 * the composable chosen by kind. Kind 0 draws DiscoverVideo items, kind 1 apex streak badges, kind
 * 2 streak challenge badges, and any other kind settings items. Each branch casts list elements
 * directly, so they must match the kind, and an index outside the list fails in List.get.
 */
package app.animation4;

import java.util.List;

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlin.Unit;

import app.challenge.ui.ChallengeCards;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.Composer;
import app.period.ApexStreakBadge;
import app.period.StreakChallengeBadge;
import app.rows.SettingsRow;
import app.ui.common.AppUtilsKt;
import app.util4.AppUtils;
import ui.settings.items.ItemData;
import ui.settings.items.SettingsItem;
import ui.settings.items.TitleItemData;

import life.enerjoy.alarm.routine.data.configs.DiscoverVideo;

public final class LazyItemRenderer implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Fixed at construction; picks both the element type expected in the list and the card
     * composable used for it.
     */
    public final int kind;
    /**
     * Held by reference, not copied; each row reads it by index when composed, so its contents at
     * that moment decide what is drawn.
     */
    public final List $habits$inlined;

    public LazyItemRenderer(int i, List list) {
        this.kind = i;
        this.$habits$inlined = list;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        switch (this.kind) {
            case 0:
                {
                    LazyItemScope itemScope = (LazyItemScope) object;
                    int intValue = ((Number) object2).intValue();
                    Composer composer = (Composer) object3;
                    int intValue2 = ((Number) object4).intValue();
                    // Bits 6 carry the scope's changed state; when the caller leaves them clear,
                    // the composer is asked and 4 (changed) or 2 (unchanged) is recorded.
                    if ((intValue2 & 6) == 0) {
                        intValue2 |= composer.changed(itemScope) ? 4 : 2;
                    }
                    // Same for the index in bits 48: 32 when changed, 16 when not.
                    if ((intValue2 & 48) == 0) {
                        intValue2 |= composer.changed(intValue) ? 32 : 16;
                    }
                    // The masked value equals 146 only when scope and index are both unchanged (2
                    // and 16), bit 128 is set and bit 1 is clear. For example, an incoming 128
                    // with no changes gives 128|2|16 = 146, so false is passed and the row may be
                    // skipped, while an incoming 0 gives 18 and the row runs.
                    if (composer.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
                        DiscoverVideo video = (DiscoverVideo) this.$habits$inlined.get(intValue);
                        // Each startReplaceableGroup must be closed by the matching endReplaceableGroup on
                        // the same path, or the composer's group structure goes out of step.
                        composer.startReplaceableGroup(713228799);
                        AppUtils.HabitItem(video, composer, 0);
                        composer.endReplaceableGroup();
                    } else {
                        // Skipping keeps the row's earlier output without running its composables
                        // again.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    LazyItemScope itemScope = (LazyItemScope) object;
                    int intValue = ((Number) object2).intValue();
                    Composer composer = (Composer) object3;
                    int intValue2 = ((Number) object4).intValue();
                    if ((intValue2 & 6) == 0) {
                        intValue2 |= composer.changed(itemScope) ? 4 : 2;
                    }
                    if ((intValue2 & 48) == 0) {
                        intValue2 |= composer.changed(intValue) ? 32 : 16;
                    }
                    // Same change test as kind 0; only the element type and the card differ.
                    if (composer.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
                        ApexStreakBadge badge = (ApexStreakBadge) this.$habits$inlined.get(intValue);
                        composer.startReplaceableGroup(558541159);
                        ChallengeCards.ApexStreakBadgeCard(badge, composer, 0);
                        composer.endReplaceableGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    LazyItemScope itemScope = (LazyItemScope) object;
                    int intValue = ((Number) object2).intValue();
                    Composer composer = (Composer) object3;
                    int intValue2 = ((Number) object4).intValue();
                    if ((intValue2 & 6) == 0) {
                        intValue2 |= composer.changed(itemScope) ? 4 : 2;
                    }
                    if ((intValue2 & 48) == 0) {
                        intValue2 |= composer.changed(intValue) ? 32 : 16;
                    }
                    // Same change test again, here for streak challenge badges.
                    if (composer.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
                        StreakChallengeBadge badge = (StreakChallengeBadge) this.$habits$inlined.get(intValue);
                        composer.startReplaceableGroup(1828662119);
                        ChallengeCards.StreakChallengeBadgeCard(badge, composer, 0);
                        composer.endReplaceableGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    LazyItemScope itemScope = (LazyItemScope) object;
                    int intValue = ((Number) object2).intValue();
                    Composer composer = (Composer) object3;
                    int intValue2 = ((Number) object4).intValue();
                    if ((intValue2 & 6) == 0) {
                        intValue2 |= composer.changed(itemScope) ? 4 : 2;
                    }
                    if ((intValue2 & 48) == 0) {
                        intValue2 |= composer.changed(intValue) ? 32 : 16;
                    }
                    if (composer.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
                        SettingsItem item = (SettingsItem) this.$habits$inlined.get(intValue);
                        // The outer group wraps whichever inner group the item's type selects, so
                        // every row has the same nesting depth.
                        composer.startReplaceableGroup(613070589);
                        // Title items draw only a section title, with null as the first argument.
                        if (item instanceof TitleItemData) {
                            composer.startReplaceableGroup(613102394);
                            AppUtilsKt.SectionTitle(null, ((TitleItemData) item).getTitle(), composer, 0);
                            composer.endReplaceableGroup();
                        } else {
                            // Both the ItemData branch and the fallback open exactly one group, so
                            // the single endReplaceableGroup below closes either one.
                            if (item instanceof ItemData) {
                                composer.startReplaceableGroup(613248373);
                                ItemData itemData = (ItemData) item;
                                // Settings rows take the title, value and click handler straight
                                // from the ItemData.
                                SettingsRow.Item(0, null, itemData.getTitle(), itemData.getValue(), itemData.getOnClick(), composer);
                            } else {
                                // Any other SettingsItem type opens an empty group and draws
                                // nothing.
                                composer.startReplaceableGroup(608517432);
                            }
                            composer.endReplaceableGroup();
                        }
                        composer.endReplaceableGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
