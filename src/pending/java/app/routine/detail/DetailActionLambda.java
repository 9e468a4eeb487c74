/*
 * A no-argument callback that starts a job on the captured CoroutineScope2 for a
 * DiscoverShareFragment and a URL, then returns Unit without waiting. lambdaIndex 0 launches a
 * SuspendTaskRunner built from the fragment, URL, scope and the constant 26; any other index
 * launches a DetailUrlSuspend built from the fragment, URL and the constant 1. Both go through
 * CoroutineBuilders.launch with the same remaining arguments.
 */
package app.routine.detail;

import app.coroutines.CoroutineBuilders;
import async.CoroutineScope2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.tasks.SuspendTaskRunner;

public final class DetailActionLambda implements Function0 {
    public final int lambdaIndex;

    public final CoroutineScope2 scope;
    public final DiscoverShareFragment owner;
    public final String url;

    public DetailActionLambda(CoroutineScope2 coroutineScope, DiscoverShareFragment owner, String url, int index) {
        this.lambdaIndex = index;
        this.scope = coroutineScope;
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        switch (lambdaIndex) {
            case 0: {
                DiscoverShareFragment fragment = this.owner;
                String shareUrl = this.url;
                CoroutineScope2 scope = this.scope;
                // Only this branch gives the scope to the task itself as well as launching on it.
                SuspendTaskRunner task = new SuspendTaskRunner(fragment, shareUrl, scope, null, 26);
                CoroutineBuilders.launch(scope, null, null, task, 3);
                return Unit.INSTANCE;
            }
            default: {
                DiscoverShareFragment fragment = this.owner;
                String shareUrl = this.url;
                DetailUrlSuspend task = new DetailUrlSuspend(fragment, shareUrl, null, 1);
                CoroutineBuilders.launch(this.scope, null, null, task, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
