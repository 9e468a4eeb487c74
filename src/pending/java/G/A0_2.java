/*
 * Caches objects in composer slots across passes: a method reads a slot with composer.P() and
 * builds and stores a new object with composer.n0 when the slot holds the sentinel n0.m_2.a or a
 * composer check on an input reports a change. d and e create or reuse a w0, c builds an s0_2 and
 * runs a to pass it new states, and b builds a p0_2. b, c, d and e then hand their object and a
 * cached Function1 to n0.c_2.d.
 */
package G;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class A0_2 {
    public static final Ae.D_2 a = new Ae.D_2(23);
    /**
     * LazyThreadSafetyMode.NONE computes the value without locking, so its first read must come
     * from a single thread.
     */
    public static final Object b = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Ch.a_2(17));

    // Restartable group: the dirty bits record which arguments changed, and the body is skipped when none did.
    public static final void a(w0 transition, s0_2 scope, Object initialState, Object targetState, z_2 spec, n0.s_2 composer, int changed) {
        composer.e0(867041821);
        int dirty;
        // Each argument owns a two-bit group in changed; when the caller left it 0, composer.f
        // decides, giving 4 for changed and 2 for same, e.g. a changed transition yields dirty 4.
        if ((changed & 6) == 0) {
            dirty = (composer.f(transition) ? 4 : 2) | changed;
        } else dirty = changed;
        if ((changed & 0x30) == 0) dirty |= composer.f(scope) ? 32 : 16;
        if ((changed & 0x180) == 0) {
            // Bit 0x200 selects composer.h over composer.f for initialState; targetState and spec
            // use bits 0x1000 and 0x8000 the same way.
            dirty |= ((changed & 0x200) == 0 ? composer.f(initialState) : composer.h(initialState)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.f(targetState) : composer.h(targetState)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= ((0x8000 & changed) == 0 ? composer.f(spec) : composer.h(spec)) ? 16384 : 8192;
        }
        // The 0x2493 mask keeps bit 0 and the same bit of each group: five unchanged arguments
        // give 2|16|128|1024|8192 = 9362, so S gets false, while a changed transition puts 4 in
        // place of 2, masks to 9360 and S gets true.
        if (composer.S(dirty & 1, (dirty & 0x2493) != 9362)) {
            // Both states reach scope only when transition.g() is true; otherwise only targetState
            // and spec do.
            if (transition.g()) {
                scope.h(initialState, targetState, spec);
            } else {
                scope.i(targetState, spec);
            }
        } else composer.V();
        // When composer.t() is non-null, its d field receives a y0_2 built from the same arguments
        // and the caller's changed bits.
        n0.s0_2 scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new y0_2(transition, scope, initialState, targetState, spec, changed, 0);
        }
    }

    public static final p0_2 b(w0 transition, D0_2 converter, String label, n0.s_2 composer, int changed, int defaults) {
        label = (defaults & 2) != 0 ? "DeferredAnimation" : label;
        boolean invalid = composer.f(transition);
        Object cached = composer.P();
        app.core2.V_2 empty = n0.m_2.a;
        if (invalid || cached == empty) {
            cached = new p0_2(transition, converter, label);
            composer.n0(cached);
        }
        p0_2 deferred = (p0_2) cached;
        // The non-short-circuit | runs both composer checks on every pass.
        boolean invalidEffect = composer.f(transition) | composer.h(deferred);
        Object effect = composer.P();
        if (invalidEffect || effect == empty) {
            effect = new Ae.I_2(16, transition, deferred);
            composer.n0(effect);
        }
        n0.c_2.d(deferred, (Function1) effect, composer);
        // When transition.g() is true and deferred.b holds a value, holder.a.h gets holder.c
        // applied to parent.f().b() and to parent.f().c(), plus the z_2 that holder.b makes from
        // parent.f().
        if (transition.g()) {
            o0_2 holder = (o0_2) deferred.b.getValue();
            if (holder != null) {
                w0 parent = deferred.c;
                holder.a.h(((Function1) holder.c).invoke(parent.f().b()), ((Function1) holder.c).invoke(parent.f().c()), (z_2) holder.b.invoke(parent.f()));
            }
        }
        return deferred;
    }

    public static final s0_2 c(w0 transition, Object initialState, Object targetState, z_2 spec, D0_2 converter, n0.s_2 composer, int changed) {
        boolean invalid = composer.f(transition);
        Object cached = composer.P();
        app.core2.V_2 empty = n0.m_2.a;
        if (invalid || cached == empty) {
            y0.h_2 snapshot = p4.z_2.a();
            Function1 observer = snapshot != null ? snapshot.e() : null;
            y0.h_2 previous = p4.z_2.b(snapshot);
            // The finally calls p4.z_2.d with the saved snapshot, previous value and observer even
            // when converter.a or the s0_2 constructor throws.
            try {
                q_2 target = (q_2) converter.a.invoke(targetState);
                target.d();
                cached = new s0_2(transition, initialState, target, converter);
            } finally {
                p4.z_2.d(snapshot, previous, observer);
            }
            composer.n0(cached);
        }
        s0_2 scope = (s0_2) cached;
        // Passing changed 0 leaves every group unset, so a asks the composer about each argument.
        a(transition, scope, initialState, targetState, spec, composer, 0);
        boolean invalidEffect = composer.f(transition) | composer.f(scope);
        Object effect = composer.P();
        if (invalidEffect || effect == empty) {
            effect = new Ae.I_2(17, transition, scope);
            composer.n0(effect);
        }
        n0.c_2.d(scope, (Function1) effect, composer);
        return scope;
    }

    public static final w0 d(B0_2 state, String label, n0.s_2 composer, int changed) {
        int stateBits = (changed & 0xe) ^ 6;
        // changed 0 gives stateBits 6, so composer.f(state) decides; changed 4 forces invalid;
        // changed 2 or 6 gives stateBits 4 or 0 and (changed & 6) not 4, so the stored w0 is kept
        // with no check.
        boolean invalid = stateBits > 4 && composer.f(state) || (changed & 6) == 4;
        Object cached = composer.P();
        app.core2.V_2 empty = n0.m_2.a;
        if (invalid || cached == empty) {
            y0.h_2 snapshot = p4.z_2.a();
            Function1 observer;
            if (snapshot != null) {
                observer = snapshot.e();
            } else {
                observer = null;
            }
            y0.h_2 previous = p4.z_2.b(snapshot);
            w0 created;
            try {
                created = new w0(state, null, label);
            } finally {
                p4.z_2.d(snapshot, previous, observer);
            }
            composer.n0(created);
            cached = created;
        }
        w0 transition = (w0) cached;
        // A b0_2 state drives an effect keyed on its d and c values through n0.c_2.g; any other
        // state passes state.v() to transition.a. Each branch opens with its own c0 key and closes
        // with p(false).
        if (state instanceof b0_2) {
            composer.c0(-1357588631);
            b0_2 stateHolder = (b0_2) state;
            Object current = stateHolder.d.getValue();
            Object target = stateHolder.c.getValue();
            boolean invalidEffect = stateBits > 4 && composer.f(state) || (changed & 6) == 4;
            Object effect = composer.P();
            if (invalidEffect || effect == empty) {
                effect = new Ae.M_2(state, null);
                composer.n0(effect);
            }
            n0.c_2.g(current, target, (Function2) effect, composer);
            composer.p(false);
        } else {
            composer.c0(-1357127072);
            transition.a(state.v(), composer, 0);
            composer.p(false);
        }
        boolean invalidDispose = composer.f(transition);
        Object dispose = composer.P();
        if (invalidDispose || dispose == empty) {
            dispose = new x0_2(transition, 1);
            composer.n0(dispose);
        }
        n0.c_2.d(transition, (Function1) dispose, composer);
        return transition;
    }

    public static final w0 e(Object targetState, String label, n0.s_2 composer, int changed, int defaults) {
        label = (defaults & 2) != 0 ? null : label;
        Object cached = composer.P();
        app.core2.V_2 empty = n0.m_2.a;
        // No input is checked, so the w0 built from the first targetState stays in the slot; later
        // targets reach it only through transition.a.
        if (cached == empty) {
            cached = new w0(new L_2(targetState), null, label);
            composer.n0(cached);
        }
        w0 transition = (w0) cached;
        // Precedence groups this as (changed & 8) | 0x30 | (changed & 0xe): the caller's
        // targetState bits pass through and 0x30 is always added, e.g. changed 2 becomes 0x32.
        transition.a(targetState, composer, changed & 8 | 0x30 | changed & 0xe);
        Object dispose = composer.P();
        if (dispose == empty) {
            dispose = new x0_2(transition, 0);
            composer.n0(dispose);
        }
        n0.c_2.d(transition, (Function1) dispose, composer);
        return transition;
    }
}
