/*
 * Label subclass with a shared CHICKEN_QUESTION constant; getKey returns the inherited key
 * "ChickenQuestion".
 */
package app.fade;

public final class ChickenQuestionChoice extends Label {
    public static final ChickenQuestionChoice CHICKEN_QUESTION = new ChickenQuestionChoice("ChickenQuestion");

    public ChickenQuestionChoice(String name) {
        super(name);
    }
}
