/*
 * Declares four operations on CurrencyRecord rows: insert one, look one up by a base and target
 * code pair, list them by base code, and clear them all.
 */
package app.currency;

import java.util.List;

import life.enerjoy.alarm.feature.assets.db.CurrencyRecord;

public interface CurrencyDao {

    void insert(CurrencyRecord dayInfo);

    CurrencyRecord findByCodes(String baseCode, String targetCode);

    void clearAll();

    List<CurrencyRecord> findAllByName(String baseCode);
}
