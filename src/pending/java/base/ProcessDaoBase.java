/*
 * Empty interface extending CoinStrategyConfig; ReadableProcessDao and WritableProcessDao both
 * extend it.
 */
package base;

public interface ProcessDaoBase extends CoinStrategyConfig {
}
