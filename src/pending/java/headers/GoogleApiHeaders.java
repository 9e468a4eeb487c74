/*
 * When the class loads, registers three Google API header names with HeaderHolder's shared
 * ChallengeManager. headerVersion is the constant 0, set in the same static block.
 */
package headers;

import misc.ChallengeManager;

import metadata.HeaderHolder;
import metadata.HeaderRegistry;

public abstract class GoogleApiHeaders {
    public static final int headerVersion;

    static {
        headerVersion = 0;
        ChallengeManager challengeManager = HeaderHolder.manager;
        HeaderRegistry.register("x-goog-api-client", challengeManager);
        HeaderRegistry.register("google-cloud-resource-prefix", challengeManager);
        HeaderRegistry.register("x-goog-request-params", challengeManager);
    }
}
