/*
 * Abstract AbstractTask subclass that declares no members of its own.
 */
package app.base2;

import app.shared2.AbstractTask;

public abstract class BaseHolder extends AbstractTask {
}
