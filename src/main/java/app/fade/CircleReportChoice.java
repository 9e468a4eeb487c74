/*
 * Label subclass with a shared CIRCLE_REPORT constant; getKey returns the inherited
 * "CircleReport".
 */
package app.fade;

public final class CircleReportChoice extends Label {
    public static final CircleReportChoice CIRCLE_REPORT = new CircleReportChoice("CircleReport");

    public CircleReportChoice(String name) {
        super(name);
    }
}
