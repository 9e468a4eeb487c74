/*
 * A no-argument callback that launches a FavoriteToggleCoroutine on the stored scope, handing it
 * the ImageTextData and both MutableStates. The two branches differ only in the last constructor
 * argument, 0 or 1, so lambdaIndex 0 picks variant 0 and any other index picks variant 1. It
 * returns Unit as soon as the launch call returns, without waiting for the coroutine to finish.
 */
package app.routine.detail;

import app.coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.routine.data.configs.ImageTextData;

import androidx.compose.runtime.MutableState;

public final class DetailDataLambda implements Function0 {
    public final int lambdaIndex;

    public final CoroutineScope scope;
    public final ImageTextData imageText;
    public final MutableState stateA;
    public final MutableState stateB;

    public DetailDataLambda(CoroutineScope scope, ImageTextData imageTextData, MutableState stateA, MutableState stateB, int index) {
        this.lambdaIndex = index;
        this.scope = scope;
        this.imageText = imageTextData;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override
    public final Object invoke() {
        switch (lambdaIndex) {
            case 0: {
                FavoriteToggleCoroutine toggleCoroutine = new FavoriteToggleCoroutine(this.imageText, this.stateA, this.stateB, null, 0);
                CoroutineBuilders.launch(this.scope, null, null, toggleCoroutine, 3);
                return Unit.INSTANCE;
            }
            default: {
                // Same captured values as the branch above; only the trailing variant number
                // changes to 1.
                FavoriteToggleCoroutine toggleCoroutine = new FavoriteToggleCoroutine(this.imageText, this.stateA, this.stateB, null, 1);
                CoroutineBuilders.launch(this.scope, null, null, toggleCoroutine, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
