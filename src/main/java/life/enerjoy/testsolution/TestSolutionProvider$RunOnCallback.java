/*
 * Wraps a Runnable as an Operation.Callback that runs the task whatever the operation's outcome;
 * the success flag and error are ignored.
 */
package life.enerjoy.testsolution;

import core.Operation;
import core.OperationError;

public final class TestSolutionProvider$RunOnCallback implements Operation.Callback {

  public final Runnable task;

  public TestSolutionProvider$RunOnCallback(Runnable task) {
    this.task = task;
  }

  @Override
  public final void onComplete(boolean b, OperationError e) {
    task.run();
  }
}
