/*
 * Fills two caller-owned maps that link rows to positions in a flat item list. Each row takes one
 * slot for itself and then a run of further slots, and every slot maps back to its row. The work
 * runs in invokeSuspend without suspending. Entries are added with put, so existing keys are
 * overwritten and other keys are left in place.
 */
package alarm.schedule.edit;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import alarm.schedule.repeat.IconData;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexMapBuilder extends pb.i_2 implements Function2 {
    public final List rows;
    public final Map rowToItem;
    public final Map itemToRow;

    public IndexMapBuilder(List list, Map map, Map map2, nb.c_2 continuation) {
        super(2, continuation);
        this.rows = list;
        this.rowToItem = map;
        this.itemToRow = map2;
    }

    @Override
    public final nb.c_2 create(Object obj, nb.c_2 continuation) {
        return new IndexMapBuilder(this.rows, this.rowToItem, this.itemToRow, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((IndexMapBuilder) create((Ib.D_2) obj, (nb.c_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ob.a_2 coroutineSingletons = ob.a_2.COROUTINE_SUSPENDED;
        m6.g_2.V(obj);
        Iterator it = this.rows.iterator();
        int rowIndex = 0;
        int itemIndex = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int rowIndex2 = rowIndex + 1;
            // rowIndex goes negative only after int overflow. Then kotlin.collections.z_2.n() is
            // called and, if it returns, throw null raises a NullPointerException.
            if (rowIndex < 0) {
                kotlin.collections.z_2.n();
                throw null;
            }
            IconData.ClassificationData data = (IconData.ClassificationData) ((Pair) next).b;
            Integer boxInt_1 = new Integer(rowIndex);
            Integer boxInt_2 = new Integer(itemIndex);
            this.rowToItem.put(boxInt_1, boxInt_2);
            Integer boxInt_3 = new Integer(itemIndex);
            Integer boxInt_4 = new Integer(rowIndex);
            Map map = this.itemToRow;
            map.put(boxInt_3, boxInt_4);
            itemIndex++;
            // The loop below adds one slot per step from 0 in steps of 5 and stops only when step
            // equals i, so i must be negative or a non-negative multiple of 5. With i = 5 for row
            // 0, item 0 is the row's own slot and items 1 and 2 also map to row 0, so row 1 starts
            // at item 3.
            int i = rb.c_2.a(0, data.getList().size() - 1, 5);
            if (i >= 0) {
                int step = 0;
                while (true) {
                    map.put(new Integer(itemIndex), new Integer(rowIndex));
                    itemIndex++;
                    if (step == i) {
                        break;
                    }
                    step += 5;
                }
            }
            rowIndex = rowIndex2;
        }
        return Unit.INSTANCE;
    }
}
