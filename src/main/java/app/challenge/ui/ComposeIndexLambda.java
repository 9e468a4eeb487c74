/*
 * Wraps a list so that a call with a numeric index reads that list position and returns null. The
 * index is converted with Number.intValue, then List.get is called and its result is dropped, so
 * the only visible effect is the exception List.get throws for an index outside the list. The kind
 * value picks a switch branch, but every branch, including the default one, runs the same three
 * steps.
 */
package app.challenge.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Reads the list element at the given index; the element itself is discarded.
 */
public final class ComposeIndexLambda implements Function1 {
    /**
     * The list that invoke indexes into; nothing here modifies it.
     */
    public final List items;
    /**
     * Selects the switch branch in invoke. Any int is accepted, since values outside 0 to 14 fall
     * to the default branch, which behaves the same.
     */
    public final int kind;

    public ComposeIndexLambda(int i, List list) {
        this.kind = i;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be a Number, or the cast throws ClassCastException. intValue
                // narrows it, so a Long of 4294967298 becomes index 2 and a Double of 2.9 becomes
                // 2.
                int intValue = ((Number) obj).intValue();
                // With a three-item list, index 2 reads the last element and index 3 throws
                // IndexOutOfBoundsException. The method returns null rather than Unit.
                this.items.get(intValue);
                return null;
            case 1:
                int intValue2 = ((Number) obj).intValue();
                this.items.get(intValue2);
                return null;
            case 2:
                int intValue3 = ((Number) obj).intValue();
                this.items.get(intValue3);
                return null;
            case 3:
                int intValue4 = ((Number) obj).intValue();
                this.items.get(intValue4);
                return null;
            case 4:
                int intValue5 = ((Number) obj).intValue();
                this.items.get(intValue5);
                return null;
            case 5:
                int intValue6 = ((Number) obj).intValue();
                this.items.get(intValue6);
                return null;
            case 6:
                int intValue7 = ((Number) obj).intValue();
                this.items.get(intValue7);
                return null;
            case 7:
                int intValue8 = ((Number) obj).intValue();
                this.items.get(intValue8);
                return null;
            case 8:
                int intValue9 = ((Number) obj).intValue();
                this.items.get(intValue9);
                return null;
            case 9:
                int intValue10 = ((Number) obj).intValue();
                this.items.get(intValue10);
                return null;
            case 10:
                int intValue11 = ((Number) obj).intValue();
                this.items.get(intValue11);
                return null;
            case 11:
                int intValue12 = ((Number) obj).intValue();
                this.items.get(intValue12);
                return null;
            case 12:
                int intValue13 = ((Number) obj).intValue();
                this.items.get(intValue13);
                return null;
            case 13:
                int intValue14 = ((Number) obj).intValue();
                this.items.get(intValue14);
                return null;
            case 14:
                int intValue15 = ((Number) obj).intValue();
                this.items.get(intValue15);
                return null;
            default:
                int intValue16 = ((Number) obj).intValue();
                this.items.get(intValue16);
                return null;
        }
    }
}
