/*
 * Builds the argument bundle for the debug bundle page from four option lists and then navigates
 * there. Each list is paired with a Compose state that holds the selected index. The states are
 * read only when invoke runs, so the bundle carries whatever is selected at that moment. The
 * fragment supplies the NavController that performs the navigation.
 */
package app.debug;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.R;
import life.enerjoy.alarm.module.debug.DebugSubscribeFragment;

import androidx.compose.runtime.MutableState;

import androidx.core.os.BundleKt;

public final class BundleSubmitAction implements Function0<Unit> {
    public final DebugSubscribeFragment fragment;
    public final ArrayList closeButtons;
    public final MutableState closeButtonIndex;
    public final ArrayList contentStyles;
    public final MutableState contentStyleIndex;
    public final ArrayList priceContents;
    public final MutableState priceContentIndex;
    public final ArrayList priceChangeStyles;
    public final MutableState priceChangeStyleIndex;

    /**
     * The arguments come in pairs of a list and the state that indexes it: close buttons, content
     * styles, price contents and price change styles. Both the lists and the states are kept by
     * reference, so later changes made by the caller are seen.
     */
    public BundleSubmitAction(DebugSubscribeFragment debugSubscribeFragment, ArrayList arrayList, MutableState mutableState2, ArrayList arrayList2, MutableState mutableState22, ArrayList arrayList3, MutableState mutableState23, ArrayList arrayList4, MutableState mutableState24) {
        this.fragment = debugSubscribeFragment;
        this.closeButtons = arrayList;
        this.closeButtonIndex = mutableState2;
        this.contentStyles = arrayList2;
        this.contentStyleIndex = mutableState22;
        this.priceContents = arrayList3;
        this.priceContentIndex = mutableState23;
        this.priceChangeStyles = arrayList4;
        this.priceChangeStyleIndex = mutableState24;
    }

    // Opens the bundle page with the currently selected option of each list.
    @Override
    public final Unit invoke() {
        DebugSubscribeFragment debugSubscribeFragment = this.fragment;
        NavController navContext = NavHostFragment.findNavController(debugSubscribeFragment);
        Pair[] pairArr = new Pair[4];
        // Each state value is cast to Number and used as a list index. A value outside 0..size-1
        // makes ArrayList.get throw IndexOutOfBoundsException before any navigation happens. For
        // example, a closeButtonIndex of 1 puts closeButtons.get(1) under the key close_button.
        int closeIndex = ((Number) this.closeButtonIndex.getValue()).intValue();
        ArrayList arrayList = this.closeButtons;
        pairArr[0] = new Pair("close_button", arrayList.get(closeIndex));
        int contentIndex = ((Number) this.contentStyleIndex.getValue()).intValue();
        ArrayList arrayList2 = this.contentStyles;
        pairArr[1] = new Pair("content_style", arrayList2.get(contentIndex));
        int priceIndex = ((Number) this.priceContentIndex.getValue()).intValue();
        ArrayList arrayList3 = this.priceContents;
        pairArr[2] = new Pair("price_content", arrayList3.get(priceIndex));
        int priceChangeIndex = ((Number) this.priceChangeStyleIndex.getValue()).intValue();
        ArrayList arrayList4 = this.priceChangeStyles;
        pairArr[3] = new Pair("price_change_style", arrayList4.get(priceChangeIndex));
        // bundleOf turns the four key/value pairs into one Bundle, which is passed as the
        // destination's arguments.
        navContext.navigate(R.id.debug_bundle_page, BundleKt.bundleOf(pairArr));
        return Unit.INSTANCE;
    }
}
