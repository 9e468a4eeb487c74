/*
 * Click callback for the add button of a discover item. It logs two analytics events carrying the
 * item's title and id, then opens the dialog's detail sheet. The kind given at construction
 * decides how the item is read: 0 treats it as a CommonItem, and any other value as a
 * LongGraphItem.
 */
package app.routine.detail;

import items.CommonItem;
import items.DiscoverItem;
import items.LongGraphItem;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.routine.data.configs.ImageTextData;
import life.enerjoy.alarm.routine.data.configs.LongGraphData;
import life.enerjoy.alarm.routine.discover.DiscoverDetailDialog;

import app.ui.AppUtils;

public final class DiscoverAddClickHandler implements Function0 {
    public final int kind;
    public final DiscoverItem item;
    public final DiscoverDetailDialog dialog;

    /**
     * The kind must match the item's concrete type, or the cast in invoke fails with
     * ClassCastException.
     */
    public DiscoverAddClickHandler(DiscoverItem discoverItem, DiscoverDetailDialog discoverDetailDialog, int i) {
        this.kind = i;
        this.item = discoverItem;
        this.dialog = discoverDetailDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        DiscoverDetailDialog discoverDetailDialog = this.dialog;
        DiscoverItem discoverItem = this.item;
        switch (i) {
            case 0:
                int i1 = DiscoverDetailDialog.STABILITY;
                ImageTextData data = ((CommonItem) discoverItem).data;
                // Both events are sent before showDetailSheet, so they are logged even if the
                // sheet fails to open.
                AppUtils.logEvent("Discover_Atricle_Add_Clicked", MapsKt.mapOf(new Pair("Name", data.getTitle())));
                AppUtils.logEvent("Add_Routine_Clicked", MapsKt.mapOf(new Pair("routineID", data.getId())));
                discoverDetailDialog.showDetailSheet();
                return unit;
            default:
                int i2 = DiscoverDetailDialog.STABILITY;
                // Every kind other than 0 reaches this branch, so the item must be a LongGraphItem
                // here.
                LongGraphData longGraphData = ((LongGraphItem) discoverItem).data;
                AppUtils.logEvent("Discover_Atricle_Add_Clicked", MapsKt.mapOf(new Pair("Name", longGraphData.getTitle())));
                AppUtils.logEvent("Add_Routine_Clicked", MapsKt.mapOf(new Pair("routineID", longGraphData.getId())));
                discoverDetailDialog.showDetailSheet();
                return unit;
        }
    }
}
