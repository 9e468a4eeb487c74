/*
 * Runs one of two updates on a shared MutableState2 holding a selected index or null: the option
 * variant notifies the callback and may clear the selection, and the subtask variant selects its
 * index and reports the subtask's state.
 */
package alarm.schedule.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import alarm.schedule.repeat.SubtaskData;
import app.core2.MutableState2;
import model.SelectableOption;

public final class ValueToggleThunk
implements Function0 {
    public final MutableState2 selectedIndex;
    public final Function1 callback;
    public final Object item;
    public final int index;
    public final int id;

    /**
     * Fixes id 0, which invoke handles in its default branch.
     */
    public ValueToggleThunk(Function1 function1, SelectableOption selectableOption, int n, MutableState2 mutableState2) {
        this.id = 0;
        this.callback = function1;
        this.item = selectableOption;
        this.index = n;
        this.selectedIndex = mutableState2;
    }

    /**
     * Fixes id 1, whose empty case leaves the switch to the code after it.
     */
    public ValueToggleThunk(int n, Function1 function1, SubtaskData subtaskData, MutableState2 mutableState2) {
        this.id = 1;
        this.index = n;
        this.callback = function1;
        this.item = subtaskData;
        this.selectedIndex = mutableState2;
    }

    public final Object invoke() {
        switch (this.id) {
            default: {
                Function1 function1 = this.callback;
                Object object = this.item;
                function1.invoke(object);
                MutableState2 mutableState2 = this.selectedIndex;
                Integer n = (Integer) mutableState2.getValue();
                // The selection is cleared only if it still equals this index: index 2 clears a
                // state of 2 but leaves 4; the callback has already run either way.
                if (n != null && this.index == n.intValue()) {
                    mutableState2.setValue(null);
                }
                return Unit.INSTANCE;
            }
            case 1: 
        }
        Integer n2 = this.index;
        // The index is stored before the callback runs, so a callback reading the state already
        // finds this index.
        this.selectedIndex.setValue(n2);
        Long value = ((SubtaskData) this.item).subtask.state;
        this.callback.invoke(value);
        return Unit.INSTANCE;
    }
}
