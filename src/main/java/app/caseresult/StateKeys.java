/*
 * Holds a fixed set of string keys as public final fields and returns each one from a final
 * override of an accessor declared by AccountProfile. All values are assigned once in the
 * constructor, so every instance is identical, and a caller holding only an AccountProfile sees
 * exactly these strings. Each key is its field name split into lowercase words joined by
 * underscores, except blank0, which is an empty string. Two groups mirror each other: the
 * separatedFinal and instanceFinal keys each come as a client edition, its number and a ts
 * edition, and differ only in their prefix.
 */
package app.caseresult;

import keys.AccountProfile;

public final class StateKeys extends AccountProfile {

    /**
     * This is the only key with no text; every other field holds a non-empty string.
     */
    public final String blank0;
    public final String gapCTAlteredFetch;
    public final String gapSpecialGodAlteredFetch;
    public final String specialGodAttrs;
    public final String falseProgramEndCache;
    /**
     * All six original* keys share the "original_" prefix, so a prefix match over key text picks
     * up exactly this group.
     */
    public final String originalAcceptGdprTime;
    public final String originalOpenTsEdition;
    public final String originalOpenTime;
    public final String originalEnterClientEdition;
    public final String originalEnterClientEditionNumber;
    public final String originalEnterTime;
    public final String gdprAssentCondition;
    public final String alreadyGodRenewArrangeAsk;
    public final String alreadyGodRenewArrangeAskEdition;
    public final String isNeverRequest;
    /**
     * These three and the instanceFinal three below differ only in prefix; if one group's suffixes
     * change, the pairing between the groups is lost unless the other group changes too.
     */
    public final String separatedFinalClientEdition;
    public final String separatedFinalClientEditionNumber;
    public final String separatedFinalTsEdition;
    public final String finalAskOkTime;
    public final String finalCloudGodAttr;
    public final String lastUpTime;
    public final String recordLivelyTime;
    /**
     * Holds "id_login", the same text as ConfigKeys.loginId, although the two classes extend
     * different bases.
     */
    public final String idLogin;
    public final String remoteTimeShift;
    public final String instanceFinalClientEdition;
    public final String instanceFinalClientEditionNumber;
    public final String instanceFinalTsEdition;
    public final String gapClockerFetch;

    /**
     * Assigns every final field once, in declaration order; a new field must be set here too,
     * because Java rejects a blank final left unassigned.
     */
    public StateKeys() {
        blank0 = "";
        gapCTAlteredFetch = "gap_c_t_altered_fetch";
        gapSpecialGodAlteredFetch = "gap_special_god_altered_fetch";
        specialGodAttrs = "special_god_attrs";
        falseProgramEndCache = "false_program_end_cache";
        originalAcceptGdprTime = "original_accept_gdpr_time";
        originalOpenTsEdition = "original_open_ts_edition";
        originalOpenTime = "original_open_time";
        originalEnterClientEdition = "original_enter_client_edition";
        originalEnterClientEditionNumber = "original_enter_client_edition_number";
        originalEnterTime = "original_enter_time";
        gdprAssentCondition = "gdpr_assent_condition";
        alreadyGodRenewArrangeAsk = "already_god_renew_arrange_ask";
        alreadyGodRenewArrangeAskEdition = "already_god_renew_arrange_ask_edition";
        isNeverRequest = "is_never_request";
        separatedFinalClientEdition = "separated_final_client_edition";
        separatedFinalClientEditionNumber = "separated_final_client_edition_number";
        separatedFinalTsEdition = "separated_final_ts_edition";
        finalAskOkTime = "final_ask_ok_time";
        finalCloudGodAttr = "final_cloud_god_attr";
        lastUpTime = "last_up_time";
        recordLivelyTime = "record_lively_time";
        idLogin = "id_login";
        remoteTimeShift = "remote_time_shift";
        instanceFinalClientEdition = "instance_final_client_edition";
        instanceFinalClientEditionNumber = "instance_final_client_edition_number";
        instanceFinalTsEdition = "instance_final_ts_edition";
        gapClockerFetch = "gap_clocker_fetch";
    }

    /**
     * Getters appear in a different order from the fields, and getIsNeverRequest comes last; each
     * is final, so callers going through AccountProfile always get the constructor's string.
     */
    @Override
    public final String getGapCTAlteredFetch() {
        return gapCTAlteredFetch;
    }

    @Override
    public final String getBlank0() {
        return blank0;
    }

    @Override
    public final String getGapSpecialGodAlteredFetch() {
        return gapSpecialGodAlteredFetch;
    }

    @Override
    public final String getSpecialGodAttrs() {
        return specialGodAttrs;
    }

    @Override
    public final String getFalseProgramEndCache() {
        return falseProgramEndCache;
    }

    @Override
    public final String getOriginalAcceptGdprTime() {
        return originalAcceptGdprTime;
    }

    @Override
    public final String getOriginalOpenTsEdition() {
        return originalOpenTsEdition;
    }

    @Override
    public final String getOriginalOpenTime() {
        return originalOpenTime;
    }

    @Override
    public final String getOriginalEnterClientEdition() {
        return originalEnterClientEdition;
    }

    @Override
    public final String getOriginalEnterClientEditionNumber() {
        return originalEnterClientEditionNumber;
    }

    @Override
    public final String getOriginalEnterTime() {
        return originalEnterTime;
    }

    @Override
    public final String getGdprAssentCondition() {
        return gdprAssentCondition;
    }

    @Override
    public final String getAlreadyGodRenewArrangeAsk() {
        return alreadyGodRenewArrangeAsk;
    }

    @Override
    public final String getAlreadyGodRenewArrangeAskEdition() {
        return alreadyGodRenewArrangeAskEdition;
    }

    @Override
    public final String getSeparatedFinalClientEdition() {
        return separatedFinalClientEdition;
    }

    @Override
    public final String getSeparatedFinalClientEditionNumber() {
        return separatedFinalClientEditionNumber;
    }

    @Override
    public final String getSeparatedFinalTsEdition() {
        return separatedFinalTsEdition;
    }

    @Override
    public final String getFinalAskOkTime() {
        return finalAskOkTime;
    }

    @Override
    public final String getFinalCloudGodAttr() {
        return finalCloudGodAttr;
    }

    @Override
    public final String getLastUpTime() {
        return lastUpTime;
    }

    @Override
    public final String getRecordLivelyTime() {
        return recordLivelyTime;
    }

    @Override
    public final String getIdLogin() {
        return idLogin;
    }

    @Override
    public final String getRemoteTimeShift() {
        return remoteTimeShift;
    }

    @Override
    public final String getInstanceFinalClientEdition() {
        return instanceFinalClientEdition;
    }

    /**
     * Returns "instance_final_client_edition_number", the instance-prefixed twin of the key held
     * by separatedFinalClientEditionNumber.
     */
    @Override
    public final String getInstanceFinalClientEditionNumber() {
        return instanceFinalClientEditionNumber;
    }

    @Override
    public final String getInstanceFinalTsEdition() {
        return instanceFinalTsEdition;
    }

    @Override
    public final String getGapClockerFetch() {
        return gapClockerFetch;
    }

    /**
     * isNeverRequest holds "is_never_request", the only key here that starts with "is_".
     */
    @Override
    public final String getIsNeverRequest() {
        return isNeverRequest;
    }
}
