/*
 * Registers three Firebase client header names with HeaderHolder's shared ChallengeManager, once,
 * when this class is first loaded.
 */
package headers;

import misc.ChallengeManager;

import metadata.HeaderHolder;
import metadata.HeaderRegistry;

public final class FirebaseClientHeaders {
    static {
        ChallengeManager challengeManager = HeaderHolder.manager;
        HeaderRegistry.register("x-firebase-client-log-type", challengeManager);
        HeaderRegistry.register("x-firebase-client", challengeManager);
        HeaderRegistry.register("x-firebase-gmpid", challengeManager);
    }
}
