/*
 * Exposes one shared u built by l_2.b from ConfigResult(21). getCategories returns that object's
 * getValue result cast to List.
 */
package motivation;

import java.util.List;

import kb.l_2;
import kb.u;

import pomodoro.ui.ConfigResult;

public abstract class MotivationCatalog {
    public static final u categories =
            l_2.b(
                    new ConfigResult(21));

    public static final List getCategories() {
        return (List) categories.getValue();
    }
}
