/*
 * Label whose getKey always returns "GuideWelcome", ignoring the constructor name; WELCOME still
 * stores "Welcome" as its key field.
 */
package app.fade;

public final class WelcomeChoice extends Label {
    public static final WelcomeChoice WELCOME = new WelcomeChoice("Welcome");

    @Override
    public final String getKey() {
        return "GuideWelcome";
    }

    public WelcomeChoice(String name) {
        super(name);
    }
}
