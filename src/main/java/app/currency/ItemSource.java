/*
 * Exposes a single read that returns QuestClaimRecord rows as a list.
 */
package app.currency;

import java.util.List;
import life.enerjoy.alarm.feature.assets.db.QuestClaimRecord;

public interface ItemSource {
    /**
     * Every QuestClaimRecord row.
     */
    List<QuestClaimRecord> getAll();
}
