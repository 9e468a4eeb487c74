/*
 * Kotlin two-argument callback whose kind selects one of several separate actions. Kinds 0 and 1
 * take a composer and an Integer flag. Kind 2 joins text. Kinds 3 to 6, and the default branch for
 * any other value, write the second argument into a field of a z2.g_2 object. Every case except
 * kind 2 returns Unit.
 */
package app.alarm.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme.TextStyles;

public final class HabitHelperSettingsAction implements Function2 {
    public final int kind;

    public HabitHelperSettingsAction(int i) {
        this.kind = i;
    }



@Override
    public final Object invoke(Object s , Object o2) {
        switch (this.kind) {
            case 0:
                n0.s_2 composer = (n0.s_2) s;
                int intValue = ((Integer) o2).intValue();
                // Same bit test as the other composer callbacks: flag 3 passes 1 and true, and
                // flag 2 passes 0 and false. On success, the text from C1.a_2.O is drawn through
                // j0.z1_2.b with a style copied from TextStyles.body.
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    String text = C1.a_2.O(2131952852, composer);
                    app.codec.O_2 baseStyle = TextStyles.body;
                    long fontSize = com.bumptech.glide.f_2.M(16);
                    app.codec.O_2 textStyle = app.codec.O_2.b(baseStyle, H0.q_2.c(1294740526), fontSize, null, 0L, null, 0, 0L, null, null, null, 16777212);
                    j0.z1_2.b(text, A0.o_2.a, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 65532);
                } else {
                    composer.V();
                }
                break;
            case 1:
                n0.s_2 composer2 = (n0.s_2) s;
                int intValue2 = ((Integer) o2).intValue();
                // Kind 1 does nothing when the test passes and calls only V() when it fails.
                if (!composer2.S(intValue2 & 1, (intValue2 & 3) != 2)) {
                    composer2.V();
                }
                break;
            case 2:
                String str = (String) s;
                // Acts as a fold step. With an empty string s, the result is the z2.j_2 item's own
                // text; with s = "a", it is "a, " plus the item. Folding therefore builds a
                // comma-separated list with no leading separator.
                return str.length() == 0 ? ((z2.j_2) o2).toString() : str + ", " + o2;
            case 3:
                ((z2.g_2) s).b = (z2.n_2) o2;
                break;
            case 4:
                ((z2.g_2) s).a = (z2.k_2)o2;
                break;
            case 5:
                ((z2.g_2) s).d = ((G2.h_2)o2).a;
                break;
            case 6:
                // Only a null second argument gets past this point; any other value throws
                // ClassCastException.
                if (o2 != null) {
                    throw new ClassCastException();
                }
                ((z2.g_2) s).getClass();
                break;
            default:
                ((z2.g_2) s).c = (Float)o2;

        }
        return Unit.INSTANCE;
    }
}
