/*
 * Label subclass with a shared BEFORE_AND_AFTER constant; getKey returns the inherited key
 * "BeforeAndAfter".
 */
package app.fade;

public final class BeforeAndAfterChoice extends Label {
    public static final BeforeAndAfterChoice BEFORE_AND_AFTER = new BeforeAndAfterChoice("BeforeAndAfter");

    public BeforeAndAfterChoice(String name) {
        super(name);
    }
}
