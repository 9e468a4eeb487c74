/*
 * Renders one row of a lazy list. render receives the item scope, the row index, a Composer and
 * change flags, reads $items at that index and emits a row composable chosen by $id$0. For ids 0
 * to 2, $onClick and the item are wrapped in a remembered SwitchAction, so the same handler is
 * reused across recompositions; id 3 and the default pass $onClick straight through. Every branch
 * first fills in any unknown change bits for the scope and the index, then either emits the row
 * inside a replace group or skips to the group end.
 */
package app.list;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyItemScope;

import app.compose.ComposableLambda;
import app.core2.Composer;
import app.core2.ComposerEmpty2;
import app.ui.callbacks.SwitchAction;
import stats.StatTask;
import app.search.guide.CalendarScreens;
import app.audio.RoutineComposables;
import app.audio.IconSpec;
import items.ImageItem;
import items.DiscoverEntry;
import app.ui5.UiHelpersKt;
import discover.GalleryItemsKt;

public final class ListItemRenderer implements ComposableLambda {
    /**
     * Id 0 renders a ListItem through SettingsComponents.SettingsRow, 1 a StatTask through
     * CalendarScreens.statCard, 2 an IconSpec through RoutineComposables.ShortcutItem and 3 an
     * ImageItem through UiHelpersKt.ImageTextPair; any other value renders a DiscoverEntry through
     * GalleryItemsKt.ImageItemContent.
     */
    public final int $id$0;
    /**
     * The elements must have the type that the chosen id casts to: a mismatch throws
     * ClassCastException at render time, and an index outside the list throws
     * IndexOutOfBoundsException.
     */
    public final List $items;
    public final Function1 $onClick;

    /**
     * Argument order differs from field order: the last argument is the variant id.
     */
    public ListItemRenderer(List list, Function1 function1, int i2) {
        this.$id$0 = i2;
        this.$items = list;
        this.$onClick = function1;
    }

    @Override // app.compose.ComposableLambda
    public final Object render(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.$id$0) {
            case 0:
                LazyItemScope itemScope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int flags = ((Number) obj4).intValue();
                // Bits 1 and 2 (mask 6) describe the item scope; when both are 0 the composer is
                // asked, and 4 is set if the scope changed, 2 if not. Bits 4 and 5 (mask 48) do
                // the same for the index, with 32 or 16.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= composer.changed(index) ? 32 : 16;
                }
                // The second argument is false only when flags & 147 equals 146, meaning bit 0 is
                // clear and bits 1, 4 and 7 are set. For example, incoming flags 128 with the
                // scope and index unchanged become 146 and give false, while incoming flags 0
                // become 18 and give true.
                if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
                    ListItem listItem = (ListItem) this.$items.get(index);
                    // Each startReplaceGroup in this method is closed by composer.end(false) on
                    // the same path before break, and the skip path opens no group, so any edit
                    // must add or remove them in pairs.
                    composer.startReplaceGroup(-743288758);
                    SettingsOptionData content = listItem.getContent();
                    Function1 function1 = this.$onClick;
                    // The non-short-circuit | makes both changed calls run on every pass.
                    boolean changed = composer.changed(function1) | composer.changed(listItem);
                    Object action = composer.rememberedValue();
                    // A new SwitchAction tagged 9 is built only when onClick or the item has
                    // changed or the slot is empty; otherwise the remembered action is reused.
                    if (changed || action == ComposerEmpty2.EMPTY) {
                        action = new SwitchAction(9, function1, listItem);
                        composer.updateRememberedValue(action);
                    }
                    SettingsComponents.SettingsRow(null, content, (Function0) action, composer, 0);
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                LazyItemScope itemScope2 = (LazyItemScope) obj;
                int index2 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int flags2 = ((Number) obj4).intValue();
                if ((flags2 & 6) == 0) {
                    flags2 |= composer2.changed(itemScope2) ? 4 : 2;
                }
                if ((flags2 & 48) == 0) {
                    flags2 |= composer2.changed(index2) ? 32 : 16;
                }
                if (composer2.shouldExecute(flags2 & 1, (flags2 & 147) != 146)) {
                    // Same pattern as case 0, for a StatTask: its name, done count and icon feed
                    // the card, and the remembered action is tagged 10.
                    StatTask statTask = (StatTask) this.$items.get(index2);
                    composer2.startReplaceGroup(-369645630);
                    String name = statTask.getName();
                    int doneCount = statTask.getDoneCount();
                    String icon = statTask.getIcon();
                    Function1 function12 = this.$onClick;
                    boolean changed2 = composer2.changed(function12) | composer2.changed(statTask);
                    Object action2 = composer2.rememberedValue();
                    if (changed2 || action2 == ComposerEmpty2.EMPTY) {
                        action2 = new SwitchAction(10, function12, statTask);
                        composer2.updateRememberedValue(action2);
                    }
                    // statCard takes the done count first and the Composer last, an order unlike
                    // the other row composables here.
                    CalendarScreens.statCard(doneCount, 0, null, name, icon, (Function0) action2, composer2);
                    composer2.end(false);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
            case 2:
                LazyItemScope itemScope3 = (LazyItemScope) obj;
                int index3 = ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj3;
                int flags3 = ((Number) obj4).intValue();
                if ((flags3 & 6) == 0) {
                    flags3 |= composer3.changed(itemScope3) ? 4 : 2;
                }
                if ((flags3 & 48) == 0) {
                    flags3 |= composer3.changed(index3) ? 32 : 16;
                }
                if (composer3.shouldExecute(flags3 & 1, (flags3 & 147) != 146)) {
                    // IconSpec rows remember a SwitchAction tagged 16, keyed on onClick and the
                    // spec.
                    IconSpec iconSpec = (IconSpec) this.$items.get(index3);
                    composer3.startReplaceGroup(1743488468);
                    Function1 function13 = this.$onClick;
                    boolean changed3 = composer3.changed(function13) | composer3.changed(iconSpec);
                    Object action3 = composer3.rememberedValue();
                    if (changed3 || action3 == ComposerEmpty2.EMPTY) {
                        action3 = new SwitchAction(16, function13, iconSpec);
                        composer3.updateRememberedValue(action3);
                    }
                    RoutineComposables.ShortcutItem(null, iconSpec, (Function0) action3, composer3, 0);
                    composer3.end(false);
                } else {
                    composer3.skipToGroupEnd();
                }
                break;
            case 3:
                LazyItemScope itemScope4 = (LazyItemScope) obj;
                int index4 = ((Number) obj2).intValue();
                Composer composer4 = (Composer) obj3;
                int flags4 = ((Number) obj4).intValue();
                if ((flags4 & 6) == 0) {
                    flags4 |= composer4.changed(itemScope4) ? 4 : 2;
                }
                if ((flags4 & 48) == 0) {
                    flags4 |= composer4.changed(index4) ? 32 : 16;
                }
                if (composer4.shouldExecute(flags4 & 1, (flags4 & 147) != 146)) {
                    ImageItem imageItem = (ImageItem) this.$items.get(index4);
                    composer4.startReplaceGroup(2020638373);
                    // Only the item's imageText and the raw $onClick are passed, so nothing is
                    // remembered and no action specific to the item is built.
                    UiHelpersKt.ImageTextPair(null, imageItem.imageText, this.$onClick, composer4, 0);
                    composer4.end(false);
                } else {
                    composer4.skipToGroupEnd();
                }
                break;
            default:
                LazyItemScope itemScope5 = (LazyItemScope) obj;
                int index5 = ((Number) obj2).intValue();
                Composer composer5 = (Composer) obj3;
                int flags5 = ((Number) obj4).intValue();
                if ((flags5 & 6) == 0) {
                    flags5 |= composer5.changed(itemScope5) ? 4 : 2;
                }
                if ((flags5 & 48) == 0) {
                    flags5 |= composer5.changed(index5) ? 32 : 16;
                }
                if (composer5.shouldExecute(flags5 & 1, (flags5 & 147) != 146)) {
                    DiscoverEntry discoverEntry = (DiscoverEntry) this.$items.get(index5);
                    composer5.startReplaceGroup(951276039);
                    // The DiscoverEntry is passed whole, together with the raw $onClick, and two
                    // fixed int arguments.
                    GalleryItemsKt.ImageItemContent(discoverEntry, 160, this.$onClick, composer5, 48);
                    composer5.end(false);
                } else {
                    composer5.skipToGroupEnd();
                }
                break;
        }
        // Every branch ends here, so callers always get Unit and no result specific to the row.
        return Unit.INSTANCE;
    }
}
