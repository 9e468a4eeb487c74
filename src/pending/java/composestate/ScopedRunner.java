/*
 * Runs a suspend block against the given TimerDependencies; ComposeHost implements it and returns
 * its launch result.
 */
package composestate;

import continuation.SuspendLambda;

public interface ScopedRunner {
    Object run(TimerDependencies timerDependencies, SuspendLambda suspendLambda);
}
