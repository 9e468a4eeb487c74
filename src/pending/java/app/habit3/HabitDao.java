package app.habit3;

import app.coroutine.SuspendRunner;
import app.tasks.TaskBatch;
import internal.ContinuationImpl;
import java.util.ArrayList;
import java.util.List;
import life.enerjoy.alarm.schedule.db.RoomHabit;
import life.enerjoy.alarm.schedule.db.RoomHabitRecord;
import life.enerjoy.alarm.schedule.db.RoomHabitReminder;
import life.enerjoy.alarm.schedule.db.RoomSublist;
import life.enerjoy.alarm.schedule.db.RoomTag;

/**
 * Data access for habits, records, tags, reminders and sublists. Methods taking a continuation and
 * returning Object are suspend calls; their return may be the suspended marker rather than the
 * value.
 */
public interface HabitDao {

    int countHabitsByName(String title, long after);

    long insertHabit(RoomHabit habit);

    int countByTitle(String title, long after);

    int countHabits();

    Object loadByIndex(int index, SuspendRunner continuation);

    int updateRecord(RoomHabitRecord record);

    void deleteHabit(long id);

    Object loadAllSuspend(ContinuationImpl continuation);

    int countByTags(String habitId, String tag);

    List getHabitsFor(long date);

    int countRecords(int habitId, long dayId);

    Object loadRecordsSuspend(long habitId, ContinuationImpl continuation);

    RoomHabitRecord findRecord(int recordId);

    List insertAll(List habits);

    /**
     * Takes an ArrayList, while insertAll accepts any List.
     */
    List updateAll(ArrayList habits);

    List findByName(String pattern);

    long insertTag(RoomTag tag);

    /**
     * reminderMode comes first and habitId second; an int passed in the long slot still compiles.
     */
    int updateHabitFields(int reminderMode, long habitId, String title, String note, boolean isArchived);

    List findTags(String habitId);

    RoomHabitReminder findReminder(long habitId);

    /**
     * Callers must pass a StreakSegmentsContinuation; no other continuation type fits.
     */
    Object fetchWindow(int limit, int offset, StreakSegmentsContinuation continuation);

    long insertRecordId(RoomHabitRecord record);

    RoomTag findTag(String habitId, String tag);

    long insertReminder(RoomHabitReminder reminder);

    int countBetween(int habitId, int dayId, long end);

    int countForHabit(long habitId);

    /**
     * Boxed Integer, so the result can be null; unboxing null throws NullPointerException.
     */
    Integer getLatestId();

    int getTotalCount();

    int countRecordsByName(String pattern, long after);

    RoomHabitRecord findRecordFor(int index, long id);

    List loadAllHabits();

    int countOnDate(long day);

    long insertRecordReturningId(RoomHabitRecord record);

    /**
     * Only a CompletionRateBetweenContinuation fits here.
     */
    Object loadPage(int index, int size, CompletionRateBetweenContinuation continuation);

    int countSince(int habitId, int dayId, long end);

    int countDone(long habitId);

    Object loadSuspend(int limit, int offset, ContinuationImpl continuation);

    List getRecordsFor(int day, long after);

    int findHabitIdByName(String pattern);

    Object updateStatus(long recordId, int habitId, int dayId, ContinuationImpl continuation);

    Object loadSummary(int habitId, int dayId, TaskBatch continuation);

    List findByKind(int day);

    void updateRecordDate(int recordId, long habitId);

    int getSize();

    Object deleteRecords(long habitId, int recordId, int dayId, ContinuationImpl continuation);

    int getRecordCount();

    int countNamed(String pattern, long after);

    /**
     * Only a TagOptionsContinuation fits here.
     */
    Object loadReminders(TagOptionsContinuation continuation);

    List findList(int habitId);

    int getHabitCount();

    List listRange(int habitId, int dayId);

    List listAll();

    void updateTags(int habitId, String tag, String topic);

    long insertSublist(RoomSublist subList);

    int deleteHabitById(long habitId);

    int getTotalRecords();

    List listTags();

    int updateHabitRow(String tag, int habitId, int dayId, long recordId);

    List findSublists(String habitId);

    int countRows();

    RoomHabit findHabit(long habitId);

    Object loadHabitsForDate(CommitmentCheckCoroutine continuation);

    int countWithName(String pattern, long after);
}
