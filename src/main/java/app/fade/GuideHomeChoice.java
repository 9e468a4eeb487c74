/*
 * Label subclass with a shared GUIDE_HOME constant keyed "GuideHome".
 */
package app.fade;

public final class GuideHomeChoice extends Label {
    public static final GuideHomeChoice GUIDE_HOME = new GuideHomeChoice("GuideHome");

    public GuideHomeChoice(String name) {
        super(name);
    }
}
