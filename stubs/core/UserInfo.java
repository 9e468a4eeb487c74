// Stand-in for the A/B-test SDK ("TestSolution") that TestSolutionProvider drives; the SDK is not
// rebuilt here. No server: nothing is fetched or sent, so no issue (experiment) is known.
package core;

/** The user of an account, as the SDK hands it out (a wrapper.Wrapper around UserAttributes). */
public interface UserInfo {}
