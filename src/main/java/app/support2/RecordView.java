/*
 * Implements RecordAccessor over a map whose values are ValueWrapper objects. Every typed getter
 * follows one path: it returns null when source is null, otherwise it asks source for that field's
 * key name, passes the name to lookup, and casts the unwrapped value to its return type. source is
 * a public mutable field, so it must be assigned after construction before any getter returns
 * data; getAll alone ignores it. The map is kept by reference, so later changes to it show through
 * the getters.
 */
package app.support2;

import java.util.Map;

import config.AppFlags;
import config.ConfigKeysBase;

public final class RecordView implements RecordAccessor {
    /**
     * Values must be ValueWrapper instances or absent. lookup casts each fetched entry, so any
     * other value type throws ClassCastException.
     */
    public final Map fields;
    /**
     * Supplies the key name for each field. While it is null, every getter except getAll returns
     * null without reading fields.
     */
    public ConfigKeysBase source;

    public RecordView(Map map) {
        this.fields = map;
    }

    @Override
    public final Map getAll() {
        return this.fields;
    }

    @Override
    public final CacheKey getRange() {
        ConfigKeysBase configKeysBase = this.source;
        // Each getter copies source into a local before the check, so the null test and the key
        // call use the same reference.
        if (configKeysBase == null) {
            return null;
        }
        // Here the value is cast to CacheKey, so the stored wrapper must unwrap to a CacheKey or
        // to null.
        return (CacheKey)
                lookup(configKeysBase.rangeKey(), AppFlags.OBJECT);
    }

    // Returns the wrapped value stored under the given key, or null when absent.
    public final Object lookup(String str, AppFlags dataType) {
        Object obj;
        // A missing key and a key mapped to null both give a null wrapper here. A wrapper whose
        // getValue is null also yields null, so callers cannot tell these three cases apart.
        ValueWrapper wrapper = (ValueWrapper) this.fields.get(str);
        if (wrapper != null) {
            obj = wrapper.getValue();
        } else {
            obj = null;
        }
        return obj == null ? null : obj;
    }

    @Override
    public final String getAuthor() {
        // Key names are fetched from source on every call, not cached. Replacing source switches
        // all later reads to the new key set.
        ConfigKeysBase configKeysBase = this.source;
        if (configKeysBase == null) {
            return null;
        }
        return (String) lookup(configKeysBase.authorKey(), AppFlags.STRING);
    }

    @Override
    public final Integer getCount() {
        ConfigKeysBase configKeysBase = this.source;
        if (configKeysBase == null) {
            return null;
        }
        // The cast throws ClassCastException if the unwrapped value is not an Integer, for example
        // a Long stored under the count key. A null passes through the cast.
        return (Integer) lookup(configKeysBase.countKey(), AppFlags.INTEGER);
    }

    @Override
    public final String getTitle() {
        ConfigKeysBase configKeysBase = this.source;
        if (configKeysBase == null) {
            return null;
        }
        // String fields come back as stored. An empty string stays empty and is not turned into
        // null.
        return (String) lookup(configKeysBase.titleKey(), AppFlags.STRING);
    }

    @Override
    public final Integer getDuration() {
        ConfigKeysBase configKeysBase = this.source;
        if (configKeysBase == null) {
            return null;
        }
        // Read as an Integer like getCount. The stored number is returned as is, with no unit
        // conversion.
        return (Integer) lookup(configKeysBase.durationKey(), AppFlags.INTEGER);
    }

    @Override
    public final String getTag() {
        ConfigKeysBase configKeysBase = this.source;
        if (configKeysBase == null) {
            return null;
        }
        return (String) lookup(configKeysBase.tagKey(), AppFlags.STRING);
    }

    @Override
    public final String getSubtitle() {
        ConfigKeysBase configKeysBase = this.source;
        if (configKeysBase == null) {
            return null;
        }
        return (String) lookup(configKeysBase.subtitleKey(), AppFlags.STRING);
    }

    @Override
    public final String getSummary() {
        ConfigKeysBase configKeysBase = this.source;
        if (configKeysBase == null) {
            return null;
        }
        return (String) lookup(configKeysBase.summaryKey(), AppFlags.STRING);
    }

    @Override
    public final String getCategory() {
        ConfigKeysBase configKeysBase = this.source;
        if (configKeysBase == null) {
            return null;
        }
        return (String) lookup(configKeysBase.categoryKey(), AppFlags.STRING);
    }

    @Override
    public final Integer getLevel() {
        ConfigKeysBase configKeysBase = this.source;
        if (configKeysBase == null) {
            return null;
        }
        return (Integer) lookup(configKeysBase.levelKey(), AppFlags.INTEGER);
    }

    @Override
    public final String getColor() {
        ConfigKeysBase configKeysBase = this.source;
        if (configKeysBase == null) {
            return null;
        }
        return (String) lookup(configKeysBase.colorKey(), AppFlags.STRING);
    }

    @Override
    public final Long getTimestamp() {
        ConfigKeysBase configKeysBase = this.source;
        if (configKeysBase == null) {
            return null;
        }
        // The timestamp must unwrap to a Long. An Integer value such as 5 fails the cast rather
        // than widening.
        return (Long) lookup(configKeysBase.timestampKey(), AppFlags.LONG);
    }

    @Override
    public final String getDescription() {
        ConfigKeysBase configKeysBase = this.source;
        if (configKeysBase == null) {
            return null;
        }
        return (String) lookup(configKeysBase.descriptionKey(), AppFlags.STRING);
    }

    @Override
    public final Integer getSortOrder() {
        ConfigKeysBase configKeysBase = this.source;
        if (configKeysBase == null) {
            return null;
        }
        return (Integer) lookup(configKeysBase.sortOrderKey(), AppFlags.INTEGER);
    }

    @Override
    public final String getIconName() {
        ConfigKeysBase configKeysBase = this.source;
        if (configKeysBase == null) {
            return null;
        }
        return (String) lookup(configKeysBase.iconNameKey(), AppFlags.STRING);
    }

    @Override
    public final Integer getPosition() {
        ConfigKeysBase configKeysBase = this.source;
        if (configKeysBase == null) {
            return null;
        }
        return (Integer) lookup(configKeysBase.positionKey(), AppFlags.INTEGER);
    }

    @Override
    public final Boolean isEnabled() {
        ConfigKeysBase configKeysBase = this.source;
        if (configKeysBase == null) {
            return null;
        }
        // Returns a Boolean rather than boolean, so an absent enabled field stays null. Callers
        // that unbox it directly would throw NullPointerException.
        return (Boolean) lookup(configKeysBase.enabledKey(), AppFlags.BOOLEAN);
    }

    @Override
    public final String getLabel() {
        ConfigKeysBase configKeysBase = this.source;
        if (configKeysBase == null) {
            return null;
        }
        return (String) lookup(configKeysBase.labelKey(), AppFlags.STRING);
    }

    @Override
    public final String getKind() {
        ConfigKeysBase configKeysBase = this.source;
        if (configKeysBase == null) {
            return null;
        }
        return (String) lookup(configKeysBase.kindKey(), AppFlags.STRING);
    }

    @Override
    public final String getName() {
        ConfigKeysBase configKeysBase = this.source;
        if (configKeysBase == null) {
            return null;
        }
        return (String) lookup(configKeysBase.nameKey(), AppFlags.STRING);
    }

    @Override
    public final String getNote() {
        ConfigKeysBase configKeysBase = this.source;
        if (configKeysBase == null) {
            return null;
        }
        return (String) lookup(configKeysBase.noteKey(), AppFlags.STRING);
    }

    @Override
    public final Integer getRating() {
        ConfigKeysBase configKeysBase = this.source;
        if (configKeysBase == null) {
            return null;
        }
        // Rating, version and weight are all read as Integer. A fractional rating stored as a
        // Double would fail this cast.
        return (Integer) lookup(configKeysBase.ratingKey(), AppFlags.INTEGER);
    }

    @Override
    public final String getIdentifier() {
        ConfigKeysBase configKeysBase = this.source;
        if (configKeysBase == null) {
            return null;
        }
        return (String) lookup(configKeysBase.identifierKey(), AppFlags.STRING);
    }

    @Override
    public final Integer getVersion() {
        ConfigKeysBase configKeysBase = this.source;
        if (configKeysBase == null) {
            return null;
        }
        return (Integer) lookup(configKeysBase.versionKey(), AppFlags.INTEGER);
    }

    @Override
    public final String getImageUrl() {
        ConfigKeysBase configKeysBase = this.source;
        if (configKeysBase == null) {
            return null;
        }
        return (String) lookup(configKeysBase.imageUrlKey(), AppFlags.STRING);
    }

    @Override
    public final Long getUpdatedAt() {
        ConfigKeysBase configKeysBase = this.source;
        if (configKeysBase == null) {
            return null;
        }
        // Follows the same Long rule as getTimestamp. The two getters read separate keys,
        // timestampKey and updatedAtKey, so their values are independent.
        return (Long) lookup(configKeysBase.updatedAtKey(), AppFlags.LONG);
    }

    @Override
    public final Integer getWeight() {
        ConfigKeysBase configKeysBase = this.source;
        if (configKeysBase == null) {
            return null;
        }
        return (Integer) lookup(configKeysBase.weightKey(), AppFlags.INTEGER);
    }

    @Override
    public final Double getScore() {
        ConfigKeysBase configKeysBase = this.source;
        if (configKeysBase == null) {
            return null;
        }
        // Expects a Double. A stored Integer or Long is not converted and fails the cast.
        return (Double) lookup(configKeysBase.scoreKey(), AppFlags.DOUBLE);
    }

    @Override
    public final String getLocale() {
        ConfigKeysBase configKeysBase = this.source;
        if (configKeysBase == null) {
            return null;
        }
        return (String) lookup(configKeysBase.localeKey(), AppFlags.STRING);
    }

    @Override
    public final String getPath() {
        ConfigKeysBase configKeysBase = this.source;
        if (configKeysBase == null) {
            return null;
        }
        return (String) lookup(configKeysBase.pathKey(), AppFlags.STRING);
    }

    @Override
    public final String getContent() {
        ConfigKeysBase configKeysBase = this.source;
        if (configKeysBase == null) {
            return null;
        }
        // Like the other typed getters, this one repeats the null-source guard and differs only in
        // its key method and cast type. A new field follows the same pattern in RecordAccessor and
        // here.
        return (String) lookup(configKeysBase.contentKey(), AppFlags.STRING);
    }
}
