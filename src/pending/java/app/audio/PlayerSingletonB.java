/*
 * Holds two separate instances of this HabitActionMapper subclass: INSTANCE and INSTANCE_ALT.
 */
package app.audio;

public final class PlayerSingletonB extends HabitActionMapper {

    public static final PlayerSingletonB INSTANCE_ALT = new PlayerSingletonB();

    public static final PlayerSingletonB INSTANCE = new PlayerSingletonB();
}
