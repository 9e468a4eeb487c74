/*
 * Defers passing one captured list item to a Function1 callback: invoke calls callback with item
 * and returns Unit, ignoring the callback's result.
 */
package ai.chat2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.discover.AddEditListContentData;

public final class ItemCallbackAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final AddEditListContentData item;

    public ItemCallbackAction(Function1 function1, AddEditListContentData addEditListContentData, int i) {
        this.kind = i;
        this.callback = function1;
        this.item = addEditListContentData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches are identical, so any kind value produces the same single callback call;
        // exceptions from the callback propagate.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
