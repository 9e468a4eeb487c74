/*
 * Three no-argument actions on a WorkoutVideoDialog, chosen by id. Id 0 looks up the sensor system
 * service, id 1 calls popBackStack on what d_2.B returns for the dialog, and any other id sets the
 * dialog's completed flag.
 */
package app.detail.compose;

import android.content.Context;
import android.hardware.SensorManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.main.library.workout.WorkoutVideoDialog;

public final class SensorAction implements Function0 {
    public final int id;
    public final WorkoutVideoDialog dialog;

    public SensorAction(WorkoutVideoDialog workoutVideoDialog, int i) {
        this.id = i;
        this.dialog = workoutVideoDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            // Unlike the other branches, this one returns a SensorManager or null instead of Unit.
            case 0:
                WorkoutVideoDialog workoutVideoDialog = this.dialog;
                int i = WorkoutVideoDialog.DEFAULT_FLAGS;
                SensorManager sensorManager = null;
                Context context = workoutVideoDialog.getContext();
                // Returns null rather than throwing when the dialog has no context or the service
                // is not a SensorManager. Callers must therefore accept a null result.
                Object systemService = context == null ? null : context.getSystemService("sensor");
                if (systemService instanceof SensorManager) {
                    sensorManager = (SensorManager) systemService;
                }
                return sensorManager;
            case 1:
                WorkoutVideoDialog workoutVideoDialog2 = this.dialog;
                int i2 = WorkoutVideoDialog.DEFAULT_FLAGS;
                com.bumptech.glide.d_2.B(workoutVideoDialog2).popBackStack();
                return Unit.INSTANCE;
            default:
                WorkoutVideoDialog workoutVideoDialog3 = this.dialog;
                int i3 = WorkoutVideoDialog.DEFAULT_FLAGS;
                // Only sets completed on the dialog; nothing else happens here.
                workoutVideoDialog3.completed = true;
                return Unit.INSTANCE;
        }
    }
}
