/*
 * Empty subclass of TestSolutionDelegate; TestSolutionProvider passes one shared instance to init
 * and session tasks.
 */
package life.enerjoy.testsolution;

import core.TestSolutionDelegate;

public final class TestSolutionProvider$InitDelegate extends TestSolutionDelegate {
}
