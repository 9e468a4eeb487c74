/*
 * Label subclass with a shared BEHAVIOR_SCIENCE constant; getKey returns the inherited key
 * "BehaviorScience".
 */
package app.fade;

public final class BehaviorScienceChoice extends Label {
    public static final BehaviorScienceChoice BEHAVIOR_SCIENCE = new BehaviorScienceChoice("BehaviorScience");

    public BehaviorScienceChoice(String name) {
        super(name);
    }
}
