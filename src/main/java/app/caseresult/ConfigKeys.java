/*
 * Holds a fixed set of string keys as public final fields and returns each one from a final
 * override of an accessor declared by ConfigKeysBase. The constructor is the only place values are
 * assigned, so every instance carries identical strings, and code typed against the base class
 * reads them through the getters. Most keys are lowercase words joined by underscores, a few are
 * one or two letters, and five fields hold an empty string. No code here reads or writes any
 * stored entry; the class only supplies the key text.
 */
package app.caseresult;

import config.ConfigKeysBase;

public final class ConfigKeys extends ConfigKeysBase {

    /**
     * Fields are public and also reachable through getters; both paths yield the same object,
     * since each getter returns its field unchanged.
     */
    public final String loginId;
    public final String androidId;
    public final String afId;
    /**
     * blankA through blankE are each set to an empty string in the constructor and returned as is
     * by their getters.
     */
    public final String blankA;
    public final String tsGroupId;
    public final String testRandom;
    public final String tsSoleId;
    public final String appKey;
    public final String clientEdition;
    public final String bundleId;
    public final String appPhoneId;
    public final String godAttrs;
    public final String godId;
    public final String blankB;
    public final String phoneLogo;
    public final String phoneId;
    public final String phonePattern;
    public final String phoneMode;
    public final String blankC;
    public final String numFont;
    public final String originalClientEdition;
    public final String noTsBefore;
    public final String configId;
    public final String expression;
    public final String areaPosition;
    public final String capMem;
    public final String blankD;
    public final String systemEdition;
    /**
     * The stored key need not match the field name: osName holds "os", and widthKey, heightKey,
     * pwKey and phKey hold one or two letters, so renaming a field leaves the key text unchanged.
     */
    public final String osName;
    public final String widthKey;
    public final String heightKey;
    public final String pwKey;
    public final String phKey;
    public final String tsEdition;
    public final String cardPosition;
    public final String timezone;
    public final String cpuCount;
    public final String cpuSpeed;
    public final String blankE;

    /**
     * Assigns every final field exactly once; a field added above must also be set here, because
     * Java rejects a constructor that leaves a blank final field unassigned.
     */
    public ConfigKeys() {
        loginId = "id_login";
        androidId = "id_android";
        afId = "id_af";
        blankA = "";
        tsGroupId = "ts_id_group";
        testRandom = "test_random";
        tsSoleId = "ts_id_sole";
        appKey = "k_app";
        clientEdition = "client_edition";
        bundleId = "id_bundle";
        appPhoneId = "id_app_phone";
        godAttrs = "god_attrs";
        godId = "id_god";
        blankB = "";
        phoneLogo = "phone_logo";
        phoneId = "id_phone";
        phonePattern = "phone_pattern";
        phoneMode = "phone_mode";
        blankC = "";
        numFont = "num_font";
        originalClientEdition = "original_client_edition";
        noTsBefore = "no_ts_before";
        configId = "config_id";
        expression = "expression";
        areaPosition = "area_position";
        capMem = "cap_mem";
        blankD = "";
        systemEdition = "system_edition";
        osName = "os";
        widthKey = "w";
        heightKey = "h";
        pwKey = "pw";
        phKey = "ph";
        tsEdition = "ts_edition";
        cardPosition = "card_position";
        timezone = "timezone";
        cpuCount = "count_cpu";
        cpuSpeed = "speed_cpu";
        blankE = "";
    }

    @Override
    public final String getPhoneId() {
        return phoneId;
    }

    @Override
    public final String getPhonePattern() {
        return phonePattern;
    }

    @Override
    public final String getPhoneMode() {
        return phoneMode;
    }

    @Override
    public final String getBlankC() {
        return blankC;
    }

    @Override
    public final String getNumFont() {
        return numFont;
    }

    @Override
    public final String getBlankE() {
        return blankE;
    }

    @Override
    public final String getOriginalClientEdition() {
        return originalClientEdition;
    }

    @Override
    public final String getConfigId() {
        return configId;
    }

    @Override
    public final String getExpression() {
        return expression;
    }

    @Override
    public final String getAreaPosition() {
        return areaPosition;
    }

    @Override
    public final String getCapMem() {
        return capMem;
    }

    @Override
    public final String getBlankD() {
        return blankD;
    }

    @Override
    public final String getSystemEdition() {
        return systemEdition;
    }

    @Override
    public final String getOsName() {
        return osName;
    }

    @Override
    public final String getHeightKey() {
        return heightKey;
    }

    @Override
    public final String getPhKey() {
        return phKey;
    }

    @Override
    public final String getWidthKey() {
        return widthKey;
    }

    @Override
    public final String getPwKey() {
        return pwKey;
    }

    @Override
    public final String getTsEdition() {
        return tsEdition;
    }

    @Override
    public final String getCardPosition() {
        return cardPosition;
    }

    @Override
    public final String getTimezone() {
        return timezone;
    }

    @Override
    public final String getNoTsBefore() {
        return noTsBefore;
    }

    /**
     * The key "id_login" is the same text StateKeys stores in idLogin, so both classes name one
     * entry string.
     */
    @Override
    public final String getLoginId() {
        return loginId;
    }

    @Override
    public final String getAndroidId() {
        return androidId;
    }

    @Override
    public final String getAfId() {
        return afId;
    }

    @Override
    public final String getBlankA() {
        return blankA;
    }

    @Override
    public final String getTsGroupId() {
        return tsGroupId;
    }

    @Override
    public final String getTestRandom() {
        return testRandom;
    }

    @Override
    public final String getTsSoleId() {
        return tsSoleId;
    }

    @Override
    public final String getAppKey() {
        return appKey;
    }

    @Override
    public final String getClientEdition() {
        return clientEdition;
    }

    @Override
    public final String getBundleId() {
        return bundleId;
    }

    /**
     * Here the key text reverses the field's word order, giving "count_cpu" and "speed_cpu", so
     * search by the quoted value rather than the field name.
     */
    @Override
    public final String getCpuCount() {
        return cpuCount;
    }

    @Override
    public final String getCpuSpeed() {
        return cpuSpeed;
    }

    @Override
    public final String getAppPhoneId() {
        return appPhoneId;
    }

    @Override
    public final String getGodAttrs() {
        return godAttrs;
    }

    @Override
    public final String getGodId() {
        return godId;
    }

    @Override
    public final String getBlankB() {
        return blankB;
    }

    @Override
    public final String getPhoneLogo() {
        return phoneLogo;
    }
}
