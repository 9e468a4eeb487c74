/*
 * A no-argument function that, on each invoke, builds a new wrapper around one DAO taken from the
 * given HabitDataBase, with kind choosing which DAO and which wrapper.
 */
package app.habit3;

import alarm.schedule.dao.ActionLoggingChallengeDao;
import app.currency.ForwardingRecordSource;
import app.db.dao.TimerDaoLogger;
import kotlin.jvm.functions.Function0;
import life.enerjoy.alarm.schedule.db.HabitDataBase;

public final class DaoFactory implements Function0 {
    public final HabitDataBase database;
    public final int kind;

    public DaoFactory(HabitDataBase habitDataBase, int kind) {
        this.kind = kind;
        this.database = habitDataBase;
    }

    @Override
    public final Object invoke() {
        // Kind 0 wraps the challenge DAO, 1 the tag DAO, 2 the quest DAO; any other value,
        // negative included, falls to the timer DAO.
        switch (this.kind) {
            case 0:
                return new SyncingHabitDao(this.database.getChallengeDao());
            case 1:
                return new ForwardingRecordSource(this.database.getTagDao());
            case 2:
                return new TimerDaoLogger(this.database.getQuestDao());
            default:
                return new ActionLoggingChallengeDao(this.database.getTimerDao());
        }
    }
}
