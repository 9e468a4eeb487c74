/*
 * Defers one of three jobs to a later run call, with each constructor fixing the kind and storing
 * its arguments in shared, loosely typed fields. Kind 0 renders a Picture into a bitmap for a
 * sharing fragment and hands it to a callback; kind 1 delivers an upload's status, exception and
 * body to the task's result sink; kind 2 finishes a wakeful service start once its last upload is
 * processed. The casts in run hold only because each kind is set by the constructor that stores
 * the matching types.
 */
package app.actions;

import app.constraint.ConstraintLinker;
import app.debug.DebugFlags;
import app.routine.misc.FetchState;
import app.routine.misc.MeasurementHelper;
import app.routine.misc.ResultSink;
import app.routine.misc.UploadTask;
import app.routine.misc.WakefulService;
import app.sharing.ShareDimensions;
import app.util3.Logger2;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class DeferredWorker implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;
    public final Object payload;
    public final Object extra;

    public DeferredWorker(ConstraintLinker constraintLinker, int startId, FetchState fetchState, Intent intent) {
        this.kind = 2;
        this.target = constraintLinker;
        this.value = startId;
        this.payload = fetchState;
        this.extra = intent;
    }

    /**
     * The headers map is not kept; only the status, exception and body reach the sink.
     */
    public DeferredWorker(UploadTask uploadTask, int status, Exception exception, byte[] body, Map headers) {
        this.kind = 1;
        this.target = uploadTask;
        this.value = status;
        this.payload = exception;
        this.extra = body;
    }

    public DeferredWorker(int height, RoutineSharingFragment routineSharingFragment, Picture picture, Function1 onBitmap) {
        this.kind = 0;
        this.value = height;
        this.target = routineSharingFragment;
        this.payload = picture;
        this.extra = onBitmap;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    // The height in pixels is the stored height times the display density,
                    // truncated by the int cast: 100 at density 2.625 gives 262. A result of 0 or
                    // less makes createBitmap throw IllegalArgumentException, which the handler
                    // below does not catch.
                    Bitmap bitmap = Bitmap.createBitmap(ShareDimensions.width(), (int) (this.value * ((RoutineSharingFragment) this.target).getResources().getDisplayMetrics().density), Bitmap.Config.ARGB_8888);
                    new Canvas(bitmap).drawPicture((Picture) this.payload);
                    ((Function1) this.extra).invoke(bitmap);
                } catch (IllegalStateException e) {
                    // On IllegalStateException the callback is not invoked, so the caller gets no
                    // bitmap.
                    if (DebugFlags.enabled) {
                        Logger2.instance.getClass();
                    }
                }
                return;
            case 1:
                UploadTask uploadTask = (UploadTask) this.target;
                ((ResultSink) uploadTask.sink).deliver(this.value, (Exception) this.payload, (byte[]) this.extra);
                return;
            default:
                ConstraintLinker constraintLinker = (ConstraintLinker) this.target;
                FetchState fetchState = (FetchState) this.payload;
                Intent intent = (Intent) this.extra;
                Service service = (Service) constraintLinker.host;
                WakefulService wakefulService = (WakefulService) service;
                int startId = this.value;
                // When processLastUpload returns false, nothing is logged and the intent is left
                // uncompleted.
                if (wakefulService.processLastUpload(startId)) {
                    fetchState.log.logWithId(startId, "Local AppMeasurementService processed last upload request. StartId");
                    MeasurementHelper helper = MeasurementHelper.create(service, null, null);
                    FetchState logger = helper.logger;
                    MeasurementHelper.prepare(logger);
                    logger.log.logMessage("Completed wakeful intent.");
                    wakefulService.completeWakefulIntent(intent);
                    return;
                }
                return;
        }
    }
}
