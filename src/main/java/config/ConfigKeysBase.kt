package config

/**
 * The key names of one stored record of the test-solution config (ConfigKeys holds them). Each
 * typed property of RecordView reads the entry under its key (e.g. pathKey() = getLoginId(), the
 * "id_login" entry); the properties map onto the keys as SettingsStore writes them. content, count,
 * level, name, position, score, timestamp and version are not written by SettingsStore and read
 * entries the store never holds.
 */
abstract class ConfigKeysBase {
    abstract fun getPhoneId(): String
    abstract fun getPhonePattern(): String
    abstract fun getPhoneMode(): String
    abstract fun getBlankC(): String
    abstract fun getNumFont(): String
    abstract fun getBlankE(): String
    abstract fun getOriginalClientEdition(): String
    abstract fun getConfigId(): String
    abstract fun getExpression(): String
    abstract fun getAreaPosition(): String
    abstract fun getCapMem(): String
    abstract fun getBlankD(): String
    abstract fun getSystemEdition(): String
    abstract fun getOsName(): String
    abstract fun getHeightKey(): String
    abstract fun getPhKey(): String
    abstract fun getWidthKey(): String
    abstract fun getPwKey(): String
    abstract fun getTsEdition(): String
    abstract fun getCardPosition(): String
    abstract fun getTimezone(): String
    abstract fun getNoTsBefore(): String
    abstract fun getLoginId(): String
    abstract fun getAndroidId(): String
    abstract fun getAfId(): String
    abstract fun getBlankA(): String
    abstract fun getTsGroupId(): String
    abstract fun getTestRandom(): String
    abstract fun getTsSoleId(): String
    abstract fun getAppKey(): String
    abstract fun getClientEdition(): String
    abstract fun getBundleId(): String
    abstract fun getCpuCount(): String
    abstract fun getCpuSpeed(): String
    abstract fun getAppPhoneId(): String
    abstract fun getGodAttrs(): String
    abstract fun getGodId(): String
    abstract fun getBlankB(): String
    abstract fun getPhoneLogo(): String

    fun pathKey(): String = getLoginId()
    fun localeKey(): String = getAndroidId()
    fun sortOrderKey(): String = getTsGroupId()
    fun durationKey(): String = getTestRandom()
    fun colorKey(): String = getClientEdition()
    fun categoryKey(): String = getBundleId()
    fun imageUrlKey(): String = getAppPhoneId()
    fun rangeKey(): String = getGodAttrs()
    fun subtitleKey(): String = getGodId()
    fun titleKey(): String = getPhoneLogo()
    fun iconNameKey(): String = getPhoneId()
    fun summaryKey(): String = getPhonePattern()
    fun authorKey(): String = getOriginalClientEdition()
    fun enabledKey(): String = getNoTsBefore()
    fun identifierKey(): String = getConfigId()
    fun noteKey(): String = getExpression()
    fun kindKey(): String = getAreaPosition()
    fun descriptionKey(): String = getSystemEdition()
    fun ratingKey(): String = getHeightKey()
    fun weightKey(): String = getWidthKey()
    fun labelKey(): String = getTsEdition()
    fun tagKey(): String = getCardPosition()
    fun updatedAtKey(): String = getTimezone()
    fun contentKey(): String = getCapMem()
    fun countKey(): String = getCpuCount()
    fun levelKey(): String = getNumFont()
    fun nameKey(): String = getAppKey()
    fun positionKey(): String = getAfId()
    fun scoreKey(): String = getCpuSpeed()
    fun timestampKey(): String = getPwKey()
    fun versionKey(): String = getPhKey()

    /** The keys of the entries SettingsStore reads back through RecordView.readString. */
    fun tsSoleIdKey(): String = getTsSoleId()

    fun phoneModeKey(): String = getPhoneMode()

    fun osNameKey(): String = getOsName()
}
