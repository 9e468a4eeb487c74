/*
 * Member-less subinterface of ProcessDaoBase that adds nothing beyond what it inherits.
 */
package base;

public interface ReadableProcessDao extends ProcessDaoBase {
}
