/*
 * Renders one row of a lazy list by index from a list of row items. It first merges the caller's
 * changed bits with its own checks of the item scope and the index. Then, if the composer should
 * run, it draws an ImageItem through dialog.GroupItem, a TitleItem as styled text, or nothing for
 * other types. Each branch opens its own replace group inside an outer one, so the group structure
 * stays balanced whatever the row's type.
 */
package discover;

import app.codec.TextStyle2;

import app.core2.Composer;

import app.ui.lambdas.TextComposable;

import modifiers.Modifier2;
import A0.ModifierCompanion;

import graphics.ColorUtils;

import typography.TextStyles;

import items.GroupRowItem;
import items.ImageItem;
import items.TitleItem;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import life.enerjoy.alarm.routine.discover.group.DiscoverGroupSearchDialog;

import composables.ComposableLambda;

import paddings.ComposeHelpers;

import com.bumptech.glide.f_2;

public final class DiscoverGroupItemRenderer implements ComposableLambda {
    public final List items;
    public final DiscoverGroupSearchDialog dialog;
    public final float padding;
    public final Function1 onItemClick;

    public DiscoverGroupItemRenderer(List itemsParam, DiscoverGroupSearchDialog dialogParam, float paddingParam, Function1 onItemClickParam) {
        this.items = itemsParam;
        this.dialog = dialogParam;
        this.padding = paddingParam;
        this.onItemClick = onItemClickParam;
    }

    @Override
    public final Object renderItem(Object scopeValue, Object indexValue, Object composerValue, Object changedValue) {
        androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) scopeValue;
        int index = ((Number) indexValue).intValue();
        Composer composer = (Composer) composerValue;
        int changed = ((Number) changedValue).intValue();
        int flags;
        // Bits 1–2 describe the scope: when the caller left them clear, composer.changed adds 4
        // for a changed scope or 2 for an unchanged one.
        if ((changed & 6) == 0) {
            flags = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            // The same is done for the index in bits 4–5, with 32 or 16.
            flags |= composer.changedInt(index) ? 32 : 16;
        }
        // Example: an unchanged scope and index give 2 | 16, and an incoming 0x80 makes 0x92, so
        // the second argument is false.
        if (composer.shouldExecute(flags & 1, (flags & 0x93) != 0x92)) {
            // index must lie within items, or get throws.
            GroupRowItem rowItem = (GroupRowItem) this.items.get(index);
            composer.startReplaceGroup(-494484481);
            boolean isImage = rowItem instanceof ImageItem;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            if (isImage) {
                composer.startReplaceGroup(-494448026);
                // Only the first image row gets an offset of 3; later rows get 0.
                Modifier2 modifier = ComposeHelpers.safePaddingEdges(companion, 0.0f, index == 0 ? (float) 3 : 0, 0.0f, 0.0f, 13);
                Pair imageText = ((ImageItem)rowItem).imageText;
                int defaultFlags = DiscoverGroupSearchDialog.DEFAULT_FLAGS;
                dialog.GroupItem(modifier, padding, imageText, onItemClick, composer, 0);
                composer.endGroup(false);
            } else if (rowItem instanceof TitleItem) {
                composer.startReplaceGroup(-493958288);
                float paddingValue = 20;
                // Titles use 20 for two edges, plus 23 on the first row and 49 otherwise for the
                // index-dependent edge.
                Modifier2 modifier = ComposeHelpers.safePaddingEdges(companion, paddingValue, index == 0 ? 23 : 49, paddingValue, 13, 0);
                TextComposable.text(((TitleItem)rowItem).text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle2.create(TextStyles.base, ColorUtils.colorOf(4279637530L), f_2.M(15), null, 0L, null, 0,
                        f_2.M(20), null, null, null, 16646140), composer, 0, 0, 65532);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-493090040);
                composer.endGroup(false);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
