/*
 * Label subclass with a shared CREATING_REPORT constant; getKey returns the inherited key
 * "CreatingReport".
 */
package app.fade;

public final class CreatingReportChoice extends Label {
    public static final CreatingReportChoice CREATING_REPORT = new CreatingReportChoice("CreatingReport");

    public CreatingReportChoice(String name) {
        super(name);
    }
}
