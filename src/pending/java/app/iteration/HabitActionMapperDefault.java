/*
 * Both constructors pass 0 to HabitActionMapper, and the int argument is ignored.
 */
package app.iteration;

public class HabitActionMapperDefault extends HabitActionMapper {
    public HabitActionMapperDefault() {
        super(0);
    }

    public HabitActionMapperDefault(int i) {
        super(0);
    }
}
