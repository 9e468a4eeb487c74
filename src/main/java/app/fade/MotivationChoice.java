/*
 * Defines nine shared MotivationChoice constants, each a plain Label whose key and getKey are the
 * given name, such as "GetUpTime". ComposableFadeHandler passes them to singleChoiceQuestion, and
 * OptionClickHandler passes them to BarcodeWriter.navigateToRoute, so a question screen and its
 * navigation target can name the same constant.
 */
package app.fade;

public final class MotivationChoice extends Label {
    public static final MotivationChoice BECOME_ORGANIZED = new MotivationChoice("BecomeOrganized");
    public static final MotivationChoice BETTER_LIFE = new MotivationChoice("BetterLife");
    public static final MotivationChoice DISTRACT = new MotivationChoice("Distract");
    public static final MotivationChoice ENERGY = new MotivationChoice("Energy");
    public static final MotivationChoice GET_UP_TIME = new MotivationChoice("GetUpTime");
    public static final MotivationChoice LIFESTYLE = new MotivationChoice("Lifestyle");
    public static final MotivationChoice MOTIVATE = new MotivationChoice("Motivate");
    public static final MotivationChoice PROCRASTINATE = new MotivationChoice("Procrastinate");
    public static final MotivationChoice SUPPORT_SYSTEM = new MotivationChoice("SupportSystem");

    public MotivationChoice(String name) {
        super(name);
    }
}
