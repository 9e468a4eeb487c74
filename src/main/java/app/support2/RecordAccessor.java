/*
 * Read-only view of one record. getAll exposes the underlying map, and getRange returns a
 * CacheKey. The other methods return single typed fields as boxed String, Integer, Long, Double or
 * Boolean values, so an implementation can return null for a missing field, as RecordView does.
 */
package app.support2;

import java.util.Map;

public interface RecordAccessor {
    Map getAll();

    String getAuthor();

    CacheKey getRange();

    String getTitle();

    String getTag();

    String getSubtitle();

    String getSummary();

    String getCategory();

    String getColor();

    String getDescription();

    String getIconName();

    String getLabel();

    String getKind();

    String getName();

    String getNote();

    String getIdentifier();

    String getImageUrl();

    String getLocale();

    String getPath();

    Double getScore();

    Boolean isEnabled();

    Integer getCount();

    Integer getDuration();

    Integer getLevel();

    Integer getSortOrder();

    Integer getPosition();

    Integer getRating();

    Integer getVersion();

    Integer getWeight();

    String getContent();

    Long getTimestamp();

    Long getUpdatedAt();
}
