/*
 * Adapts four composable calls to the Function2 shape of (composer, Integer). Each constructor
 * fixes the id and fills target, content and flag with what that branch later casts back. Ids 0, 2
 * and 3 forward to FilterScreenKt.AssetChip, ComposeScreens.showOptionItem and
 * AppHelpers.RePickConfirmButtons. Id 1 reads or creates a series of objects through the composer
 * and passes them to h0_2.a. The Integer is unboxed on every path, but only id 1 uses its value.
 */
package alarm.schedule.edit;

import X0.h0_2;

import app.coroutine.work.j0_2;

import app.callbacks.ClickHandler;
import app.callbacks.ScaffoldCallback;
import app.callbacks.ValueCallback;
import app.home.TabCardContent;
import app.home.TabCardState;
import app.ui4.ComposeScreens;
import app.util6.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.core2.O0_2;

public final class ComposeLambda implements Function2 {
    public final int id;
    /**
     * Holds a different type per id: the Function0 for id 0, the Z_2 state for id 1, the A0.r_2
     * modifier for id 2 and the first Function0 for id 3.
     */
    public final Object target;
    public final Object content;
    public final boolean flag;

    public ComposeLambda(A0.r_2 modifier, String str, boolean z, int i) {
        this.id = 2;
        this.target = modifier;
        this.content = str;
        this.flag = z;
    }

    public ComposeLambda(String str, Function0 function0, boolean z, int i) {
        this.id = 0;
        this.content = str;
        this.target = function0;
        this.flag = z;
    }

    /**
     * The state passed here must also be an O0_2, because the id 1 branch casts target to that
     * type; a Z_2 that is not one fails there with ClassCastException.
     */
    public ComposeLambda(boolean z, TabCardState tabCardState, app.core2.Z_2 mutableState) {
        this.id = 1;
        this.flag = z;
        this.content = tabCardState;
        this.target = mutableState;
    }

    public ComposeLambda(boolean z, Function0 function0, Function0 function02, int i) {
        this.id = 3;
        this.flag = z;
        this.target = function0;
        this.content = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        n0.s_2 composer = (n0.s_2) obj;
        switch (i) {
            case 0:
                String str = (String) this.content;
                Function0 function0 = (Function0) this.target;
                ((Integer) obj2).intValue();
                // The flags given to AssetChip are n0.c_2.F(1), whatever Integer was received.
                int changedFlags = n0.c_2.F(1);
                FilterScreenKt.AssetChip(str, function0, this.flag, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                TabCardState tabCardState = (TabCardState) this.content;
                O0_2 state = (O0_2) this.target;
                int intValue = ((Integer) obj2).intValue();
                // Calls composer.S with bit 0 of the Integer and with whether its low two bits
                // differ from 2. For example, 3 gives true and 2 gives false for that second
                // argument. When S returns false, only composer.V() runs and nothing below is
                // built.
                if (composer.S(1 & intValue, (intValue & 3) != 2)) {
                    composer.c0(-1003410150);
                    composer.c0(212064437);
                    composer.p(false);
                    w1.c_2 density = (w1.c_2) composer.j(j0_2.h);
                    // Each block from here reads composer.P() and builds a new object only when
                    // the result equals the sentinel n0.m_2.a. The boolean state starts as FALSE
                    // and is handed to composer.n0. The ref, scope, holder and Unit state come
                    // from W2.a_2 helpers that are given the composer.
                    Object cachedRef = composer.P();
                    app.core2.V_2 empty = n0.m_2.a;
                    if (cachedRef == empty) {
                        cachedRef = W2.a_2.e(density, composer);
                    }
                    C1.s_2 ref = (C1.s_2) cachedRef;
                    Object cachedScope = composer.P();
                    if (cachedScope == empty) {
                        cachedScope = W2.a_2.c(composer);
                    }
                    C1.j_2 scope = (C1.j_2) cachedScope;
                    Object cachedState = composer.P();
                    if (cachedState == empty) {
                        cachedState = n0.c_2.x(Boolean.FALSE);
                        composer.n0(cachedState);
                    }
                    app.core2.Z_2 expandedState = (app.core2.Z_2) cachedState;
                    Object cachedState2 = composer.P();
                    if (cachedState2 == empty) {
                        cachedState2 = W2.a_2.d(scope, composer);
                    }
                    C1.m_2 stateRef = (C1.m_2) cachedState2;
                    Object cachedIsClicked = composer.P();
                    if (cachedIsClicked == empty) {
                        cachedIsClicked = W2.a_2.s(Unit.INSTANCE, app.core2.V_2.c, composer);
                    }
                    app.core2.Z_2 clickedState = (app.core2.Z_2) cachedIsClicked;
                    // The single | makes both composer.h(ref) and composer.d(257) run every time;
                    // with || a true first result would skip the second call.
                    boolean shouldUpdate = composer.h(ref) | composer.d(257);
                    Object cachedMeasurePolicy = composer.P();
                    // The ScaffoldCallback is rebuilt when either call reports true or the slot
                    // holds the sentinel. The ClickHandler below is created only on the sentinel,
                    // and the ValueCallback when composer.h(ref) is true or the sentinel is read.
                    if (shouldUpdate || cachedMeasurePolicy == empty) {
                        cachedMeasurePolicy = new ScaffoldCallback(clickedState, ref, stateRef, expandedState, 26);
                        composer.n0(cachedMeasurePolicy);
                    }
                    X0.O_2 layout = (X0.O_2) cachedMeasurePolicy;
                    Object obj3 = composer.P();
                    if (obj3 == empty) {
                        obj3 = new ClickHandler(expandedState, stateRef, 26);
                        composer.n0(obj3);
                    }
                    Function0 function02 = (Function0) obj3;
                    boolean shouldUpdate3 = composer.h(ref);
                    Object cachedLambda = composer.P();
                    if (shouldUpdate3 || cachedLambda == empty) {
                        cachedLambda = new ValueCallback(ref, 26);
                        composer.n0(cachedLambda);
                    }
                    Function1 function1 = (Function1) cachedLambda;
                    // The content passed to v0.d_2.d is a TabCardContent that carries the clicked
                    // state, scope, click handler, flag, tab state and the O0_2 state.
                    h0_2.a(h1.l_2.a(A0.o_2.a, false, function1),
                            v0.d_2.d(1200550679, new TabCardContent(clickedState, scope, function02, this.flag, tabCardState, state), composer),
                            layout, composer, 48);
                    composer.p(false);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            case 2:
                A0.r_2 modifier = (A0.r_2) this.target;
                String str2 = (String) this.content;
                ((Integer) obj2).intValue();
                int changedFlags2 = n0.c_2.F(1);
                ComposeScreens.showOptionItem(modifier, str2, this.flag, composer, changedFlags2);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                int changedFlags3 = n0.c_2.F(1);
                AppHelpers.RePickConfirmButtons(this.flag, (Function0) this.target, (Function0) this.content, composer, changedFlags3);
                return Unit.INSTANCE;
        }
    }
}
