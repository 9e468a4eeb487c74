/*
 * Holds one shared SubtitleHelper built from five values, each the result of Q_2.c().
 */
package model.defaults;

import app.routine.misc.SubtitleHelper;

import kotlin.collections.Q_2;

public abstract class DefaultState {

    public static final SubtitleHelper EMPTY_STATE = new SubtitleHelper(Q_2.c(),
            Q_2.c(), Q_2.c(), Q_2.c(), Q_2.c());
}
