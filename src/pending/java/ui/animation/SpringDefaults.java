/*
 * Shares one spring spec built from 0, 400, 5 and null, plus the DefaultEffect singleton.
 */
package ui.animation;

import G.e0_2;

import anim.core.AnimationSpecs;

public abstract class SpringDefaults {
    public static final e0_2 SPRING_SPEC;
    public static final DefaultEffect DEFAULT_EFFECT = DefaultEffect.INSTANCE;

    static {
        SPRING_SPEC = AnimationSpecs.spring(0.0F, 400.0F, 5, null);
    }

}
