/*
 * Label subclass with a shared FLOWER constant keyed "Flower".
 */
package app.fade;

public final class FlowerChoice extends Label {
    public static final FlowerChoice FLOWER = new FlowerChoice("Flower");

    public FlowerChoice(String name) {
        super(name);
    }
}
