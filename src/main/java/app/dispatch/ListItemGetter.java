/*
 * Wraps a List as a one-argument Kotlin function that reads the element at the index it is given
 * and then returns null. The element is read but not handed back, so a caller learns only whether
 * the lookup completed or threw. The kind field selects one of thirty switch branches, but every
 * branch runs the same code.
 */
package app.dispatch;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemGetter implements Function1 {
    /**
     * Selects a switch branch, but all thirty branches are identical, so any int value, including
     * negatives or values above 28, behaves the same.
     */
    public final int kind;
    /**
     * The list is kept as the reference passed in, so its contents at the moment invoke runs
     * decide whether an index is valid.
     */
    public final List list;

    /**
     * Takes kind first and the list second, the reverse of the fragment-then-variant order used by
     * the other function classes in this package.
     */
    public ListItemGetter(int i, List list0) {
        this.kind = i;
        this.list = list0;
    }

    @Override
    public final Object invoke(Object p1) {
        // Each branch does the same three steps: narrow p1 to an int, call list.get with it,
        // return null.
        switch(this.kind) {
            case 0: {
                // p1 must be a Number: null throws NullPointerException and any other type throws
                // ClassCastException. intValue narrows, so a Double 2.7 becomes index 2 and a Long
                // 4294967297 becomes index 1.
                int i = ((Number)p1).intValue();
                // List.get throws IndexOutOfBoundsException for a negative index or one not below
                // size(); with a three-element list, indexes 0 to 2 pass and 3 throws.
                this.list.get(i);
                return null;
            }
            case 1: {
                int i1 = ((Number)p1).intValue();
                this.list.get(i1);
                return null;
            }
            case 2: {
                int i2 = ((Number)p1).intValue();
                this.list.get(i2);
                return null;
            }
            case 3: {
                int i3 = ((Number)p1).intValue();
                this.list.get(i3);
                return null;
            }
            case 4: {
                int i4 = ((Number)p1).intValue();
                this.list.get(i4);
                return null;
            }
            case 5: {
                int i5 = ((Number)p1).intValue();
                this.list.get(i5);
                return null;
            }
            case 6: {
                int i6 = ((Number)p1).intValue();
                this.list.get(i6);
                return null;
            }
            case 7: {
                int i7 = ((Number)p1).intValue();
                this.list.get(i7);
                return null;
            }
            case 8: {
                int i8 = ((Number)p1).intValue();
                this.list.get(i8);
                return null;
            }
            case 9: {
                int i9 = ((Number)p1).intValue();
                this.list.get(i9);
                return null;
            }
            case 10: {
                int i10 = ((Number)p1).intValue();
                this.list.get(i10);
                return null;
            }
            case 11: {
                int i11 = ((Number)p1).intValue();
                this.list.get(i11);
                return null;
            }
            case 12: {
                int i12 = ((Number)p1).intValue();
                this.list.get(i12);
                return null;
            }
            case 13: {
                int i13 = ((Number)p1).intValue();
                this.list.get(i13);
                return null;
            }
            case 14: {
                int i14 = ((Number)p1).intValue();
                this.list.get(i14);
                return null;
            }
            case 15: {
                int i15 = ((Number)p1).intValue();
                this.list.get(i15);
                return null;
            }
            case 16: {
                int i16 = ((Number)p1).intValue();
                this.list.get(i16);
                return null;
            }
            case 17: {
                int i17 = ((Number)p1).intValue();
                this.list.get(i17);
                return null;
            }
            case 18: {
                int i18 = ((Number)p1).intValue();
                this.list.get(i18);
                return null;
            }
            case 19: {
                int i19 = ((Number)p1).intValue();
                this.list.get(i19);
                return null;
            }
            case 20: {
                int i20 = ((Number)p1).intValue();
                this.list.get(i20);
                return null;
            }
            case 21: {
                int i21 = ((Number)p1).intValue();
                this.list.get(i21);
                return null;
            }
            case 22: {
                int i22 = ((Number)p1).intValue();
                this.list.get(i22);
                return null;
            }
            case 23: {
                int i23 = ((Number)p1).intValue();
                this.list.get(i23);
                return null;
            }
            case 24: {
                int i24 = ((Number)p1).intValue();
                this.list.get(i24);
                return null;
            }
            case 25: {
                int i25 = ((Number)p1).intValue();
                this.list.get(i25);
                return null;
            }
            case 26: {
                int i26 = ((Number)p1).intValue();
                this.list.get(i26);
                return null;
            }
            case 27: {
                int i27 = ((Number)p1).intValue();
                this.list.get(i27);
                return null;
            }
            case 28: {
                int i28 = ((Number)p1).intValue();
                this.list.get(i28);
                return null;
            }
            // Reached for any kind outside 0 to 28, and behaves exactly like the numbered cases.
            default: {
                int i29 = ((Number)p1).intValue();
                this.list.get(i29);
                return null;
            }
        }
    }
}
