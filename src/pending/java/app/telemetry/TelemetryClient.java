/*
 * A GoogleApi client that sends TelemetryData records. Its static API descriptor is built once
 * with the name "ClientTelemetry.API", an IndexedClientBuilder given 9 and a new ClientKey.
 * sendTelemetry packs the request into a task call that lists one required API feature and turns
 * auto-resolve off. It submits the call as a best-effort write and returns the resulting Task.
 */
package app.telemetry;

import app.apicall.CallBuilder;
import app.apiclient.IndexedClientBuilder;
import app.feature.ApiFeature;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.base.zaf;
import com.google.android.gms.tasks.Task;

import tasks.TaskAdapter;

public final class TelemetryClient extends GoogleApi {

    public static final Api API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        IndexedClientBuilder clientBuilder = new IndexedClientBuilder(9);
        API = new Api("ClientTelemetry.API", clientBuilder, clientKey);
    }

    public TelemetryClient(Context context, Activity activity, Api api, Api.ApiOptions options, GoogleApi.Settings settings) {
        super(context, activity, api, options, settings);
    }

    public final Task sendTelemetry(TelemetryData request) {
        CallBuilder builder = TaskApiCall.builder();
        builder.features = new ApiFeature[]{zaf.zaa};
        builder.autoResolve = false;
        // TaskAdapter carries the request into the call that runs when the write is executed.
        builder.call = new TaskAdapter(request);
        return doBestEffortWrite(builder.build());
    }
}
