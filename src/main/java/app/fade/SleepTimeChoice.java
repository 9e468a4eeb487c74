/*
 * Label subclass with a shared SLEEP_TIME constant keyed "SleepTime".
 */
package app.fade;

public final class SleepTimeChoice extends Label {
    public static final SleepTimeChoice SLEEP_TIME = new SleepTimeChoice("SleepTime");

    public SleepTimeChoice(String name) {
        super(name);
    }
}
