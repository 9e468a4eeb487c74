/*
 * Label subclass with a shared ADMIRE constant whose key is "Admire".
 */
package app.fade;

public final class AdmireChoice extends Label {
    public static final AdmireChoice ADMIRE = new AdmireChoice("Admire");

    public AdmireChoice(String name) {
        super(name);
    }
}
