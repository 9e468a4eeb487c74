/*
 * Click handler that adds or removes one interval in a selection list and reports the result
 * through onSelect. providers is copied into a new ArrayList first, so the caller's list is left
 * as it was. When the interval is the only entry left, a toast is shown and onSelect is not
 * called.
 */
package app.timepicker;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.util.Helpers;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Toggles interval in a copy of providers and passes that list to onSelect. Both
 * type branches follow the same steps.
 */
public final class ToggleSelectionAction implements Function0 {
    public final List providers;
    public final int interval;
    public final Context context;
    public final int type;
    public final Function1 onSelect;

    public ToggleSelectionAction(List providers, int interval, Context context, Function1 onSelect, int type) {
        this.type = type;
        this.providers = providers;
        this.interval = interval;
        this.context = context;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                {
                    ArrayList list = new ArrayList(providers);
                    // contains boxes interval to an Integer, so providers must hold Integer values
                    // to match. For example, providers [15, 30] with interval 30 matches and
                    // yields [15], while interval 45 does not match and yields [15, 30, 45].
                    if (providers.contains(interval)) {
                        // The last remaining entry cannot be deselected
                        if (list.size() == 1) {
                            Helpers.showToast(2131953530, 0, context);
                            return Unit.INSTANCE;
                        }
                        // Integer.valueOf makes this remove(Object), which drops the element equal
                        // to interval; remove(int) would instead drop whatever sits at index
                        // interval.
                        list.remove(Integer.valueOf(interval));
                    } else {
                        list.add(Integer.valueOf(interval));
                    }
                    onSelect.invoke(list);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ArrayList mutable = new ArrayList(providers);
                    if (mutable.contains(interval)) {
                        // The last remaining entry cannot be deselected
                        if (mutable.size() == 1) {
                            Helpers.showToast(2131953530, 0, context);
                            return Unit.INSTANCE;
                        }
                        mutable.remove(Integer.valueOf(interval));
                    } else {
                        mutable.add(Integer.valueOf(interval));
                    }
                    onSelect.invoke(mutable);
                    return Unit.INSTANCE;
                }
        }
    }
}
