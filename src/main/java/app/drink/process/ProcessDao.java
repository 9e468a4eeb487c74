/*
 * Declares the storage operations for a process: one rule per process id, its target records, a
 * process record and a status value. Most reads, updates and deletes are keyed by a long process
 * id. The insert methods for rules, target records and records each return a long. updateAll takes
 * a whole ArrayList of target records at once, and getRecord takes no key.
 */
package app.drink.process;

import java.util.ArrayList;
import java.util.List;

import life.enerjoy.alarm.module.drink.db.RoomProcessRecord;
import life.enerjoy.alarm.module.drink.db.RoomProcessRule;
import life.enerjoy.alarm.module.drink.db.RoomProcessTargetRecord;

public interface ProcessDao {
    void updateState(int vol, long processId);

    int count();

    int getStatus(int processId);

    void deleteById(long processId);

    void insertTarget(int vol, long processId);

    void updateTarget(int vol, long processId);

    long insertRule(RoomProcessRule rule);

    long insertTargetRecord(RoomProcessTargetRecord targetRecord);

    RoomProcessRule getRule(long processId);

    void deleteRule(long processId);

    /**
     * Filters target records by an int from value in addition to the process id, unlike
     * queryRecords, which takes only the id.
     */
    List<RoomProcessTargetRecord> queryTargets(int from, long processId);

    List<RoomProcessTargetRecord> queryRecords(long processId);

    int countByStatus(int status, int drinkType);

    RoomProcessTargetRecord getTargetRecord(int drinkType, long processId);

    int deleteByType(int waterVolume);

    void updateAll(ArrayList<RoomProcessTargetRecord> records);

    void deleteRecord(long processId);

    long insertRecord(RoomProcessRecord record);

    RoomProcessRecord getRecord();
}
