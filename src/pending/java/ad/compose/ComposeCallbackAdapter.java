/*
 * Captures the arguments of one of four composable calls and replays them when invoked with a
 * Composer and an Integer. Each constructor fixes caseId and fills the four untyped slots,
 * enabled, callback and flags. invoke switches on caseId, casts each slot back to the type its
 * branch needs, makes the call and returns Unit. Fields are set once by the constructors and only
 * read by invoke.
 */
package ad.compose;

import modifiers.Modifier2;

import guide.subscribe.Discount;
import guide.subscribe.ReminderDetails;
import guide.subscribe.ReminderPhase;
import guide.subscribe.SkusInfo;

import app.support.SharedHelpers;

import app.core2.Composer;
import app.core2.Updater;

import app.support2.AppUtilsKt;

import androidx.compose.foundation.lazy.a_2;

import lazylist.LazyItemState;

import compose.runtime.ComposableLambda;

import callbacks.Callback2;

import ai.chat2.CreateTaskEntranceFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeCallbackAdapter implements Function2 {
    /**
     * 0 is the purchase section, 1 the reorderable item and 2 the call that uses mask; 3 is
     * handled by the default branch of invoke.
     */
    public final int caseId;
    /**
     * Holds a Function0 or a ComposableLambda. Constructors taking a Function0 cast it to
     * Callback2, so the passed function must also be a Callback2 or construction throws
     * ClassCastException.
     */
    public final Callback2 callback;
    public final boolean enabled;
    public final int flags;
    /**
     * Only the caseId 2 constructor sets this, so it stays 0 for the others, and only case 2 reads
     * it.
     */
    private int mask;
    /**
     * The four Object slots hold different types per caseId, and invoke must cast each back to
     * exactly what its constructor stored.
     */
    public final Object first;
    public final Object fourth;
    public final Object second;
    public final Object third;

    /**
     * Fixes caseId 2 and is the only constructor that stores mask; the three strings fill second,
     * third and fourth in order.
     */
    public ComposeCallbackAdapter(Modifier2 modifier2, String str, String str2, String str3, boolean enabled, Function0 function0, int mask, int flags) {
        this.caseId = 2;
        this.first = modifier2;
        this.second = str;
        this.third = str2;
        this.fourth = str3;
        this.enabled = enabled;
        this.callback = (Callback2) function0;
        this.mask = mask;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        int changed = this.flags;
        Object third = this.third;
        Object fourth = this.fourth;
        Callback2 callback2 = this.callback;
        Object second = this.second;
        Object first = this.first;
        switch (this.caseId) {
            case 0:
                Discount discount = (Discount) first;
                ReminderDetails reminderDetails = (ReminderDetails) second;
                ReminderPhase reminderPhase = (ReminderPhase) third;
                SkusInfo skusInfo = (SkusInfo) fourth;
                Function0 function0 = (Function0) callback2;
                ((Integer) p1).getClass();
                // p1 is cast to Integer and then ignored, so a null or non-Integer second argument
                // throws before the call. The stored flags go in with their low bit set, e.g. 6
                // becomes 7.
                SharedHelpers.SkuPurchaseSection(this.enabled, discount, reminderDetails, reminderPhase, skusInfo, function0, (Composer) p0, Updater.changedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                a_2 itemScope = (a_2) first;
                LazyItemState lazyItemState = (LazyItemState) second;
                Modifier2 modifier2 = (Modifier2) fourth;
                ComposableLambda composableLambda = (ComposableLambda) callback2;
                ((Integer) p1).getClass();
                // third goes in uncast, as the item object the constructor received.
                AppUtilsKt.ReorderableLazyItem(itemScope, lazyItemState, this.third, modifier2, this.enabled, composableLambda, (Composer) p0, Updater.changedFlags(changed | 1));
                return Unit.INSTANCE;
            case 2:
                Modifier2 modifier22 = (Modifier2) first;
                String str = (String) second;
                String str2 = (String) third;
                String str3 = (String) fourth;
                Function0 function02 = (Function0) callback2;
                ((Integer) p1).getClass();
                // Here the stored flags go as the trailing argument, while the stored mask gets its low bit set.
                com.bumptech.glide.d_2.s(modifier22, str, str2, str3, this.enabled, function02, (Composer) p0, Updater.changedFlags(this.mask | 1), this.flags);
                return Unit.INSTANCE;
            default:
                // Reached for caseId 3, which only the CreateTaskEntranceFragment constructor
                // sets.
                CreateTaskEntranceFragment createTaskEntranceFragment = (CreateTaskEntranceFragment) first;
                Modifier2 modifier23 = (Modifier2) second;
                Function0 function03 = (Function0) callback2;
                Function0 function04 = (Function0) third;
                Function0 function05 = (Function0) fourth;
                ((Integer) p1).getClass();
                int initialIndex = CreateTaskEntranceFragment.INITIAL_INDEX;
                // Here the flags come first and enabled comes last, unlike the other branches.
                createTaskEntranceFragment.renderEntranceOptions(Updater.changedFlags(changed | 1), modifier23, function03, function04, function05, (Composer) p0, this.enabled);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes caseId 1. mask stays 0, and the ComposableLambda is stored as callback without a cast.
     */
    public ComposeCallbackAdapter(a_2 itemScope, LazyItemState lazyItemState, Object item, Modifier2 modifier2, boolean enabled, ComposableLambda composableLambda, int flags) {
        this.caseId = 1;
        this.first = itemScope;
        this.second = lazyItemState;
        this.third = item;
        this.fourth = modifier2;
        this.enabled = enabled;
        this.callback = composableLambda;
        this.flags = flags;
    }

    /**
     * Fixes caseId 3; the first function becomes callback and the other two go into third and
     * fourth.
     */
    public ComposeCallbackAdapter(CreateTaskEntranceFragment createTaskEntranceFragment, Modifier2 modifier2, boolean enabled, Function0 function0, Function0 function02, Function0 function03, int flags) {
        this.caseId = 3;
        this.first = createTaskEntranceFragment;
        this.second = modifier2;
        this.enabled = enabled;
        this.callback = (Callback2) function0;
        this.third = function02;
        this.fourth = function03;
        this.flags = flags;
    }

    /**
     * Fixes caseId 0, with enabled first to match the argument order of SkuPurchaseSection.
     */
    public ComposeCallbackAdapter(boolean enabled, Discount discount, ReminderDetails reminderDetails, ReminderPhase reminderPhase, SkusInfo skusInfo, Function0 function0, int flags) {
        this.caseId = 0;
        this.enabled = enabled;
        this.first = discount;
        this.second = reminderDetails;
        this.third = reminderPhase;
        this.fourth = skusInfo;
        this.callback = (Callback2) function0;
        this.flags = flags;
    }
}
