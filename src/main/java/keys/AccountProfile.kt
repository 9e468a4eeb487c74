package keys

/**
 * The key names of the stored app-state record (StateKeys holds them): GDPR consent, first open and
 * enter times, last client versions, login id, remote time shift and the fetch intervals.
 */
abstract class AccountProfile {
    abstract fun getGapCTAlteredFetch(): String
    abstract fun getBlank0(): String
    abstract fun getGapSpecialGodAlteredFetch(): String
    abstract fun getSpecialGodAttrs(): String
    abstract fun getFalseProgramEndCache(): String
    abstract fun getOriginalAcceptGdprTime(): String
    abstract fun getOriginalOpenTsEdition(): String
    abstract fun getOriginalOpenTime(): String
    abstract fun getOriginalEnterClientEdition(): String
    abstract fun getOriginalEnterClientEditionNumber(): String
    abstract fun getOriginalEnterTime(): String
    abstract fun getGdprAssentCondition(): String
    abstract fun getAlreadyGodRenewArrangeAsk(): String
    abstract fun getAlreadyGodRenewArrangeAskEdition(): String
    abstract fun getSeparatedFinalClientEdition(): String
    abstract fun getSeparatedFinalClientEditionNumber(): String
    abstract fun getSeparatedFinalTsEdition(): String
    abstract fun getFinalAskOkTime(): String
    abstract fun getFinalCloudGodAttr(): String
    abstract fun getLastUpTime(): String
    abstract fun getRecordLivelyTime(): String
    abstract fun getIdLogin(): String
    abstract fun getRemoteTimeShift(): String
    abstract fun getInstanceFinalClientEdition(): String
    abstract fun getInstanceFinalClientEditionNumber(): String
    abstract fun getInstanceFinalTsEdition(): String
    abstract fun getGapClockerFetch(): String
    abstract fun getIsNeverRequest(): String
}
