/*
 * Matches case ids that start with "result-", in any letter case.
 */
package app.caseresult

import config.CaseMatcher

class ResultPrefixMatcher : CaseMatcher() {
    override fun matchesCase(caseId: String): Boolean {
        return caseId.startsWith("result-", ignoreCase = true)
    }
}
