/*
 * Holds one shared instance of this HabitActionMapper subclass in INSTANCE.
 */
package app.audio;

public final class PlayerSingletonA extends HabitActionMapper {

    public static final PlayerSingletonA INSTANCE = new PlayerSingletonA();
}
