/*
 * Holds a mutable map of case values, which starts empty or as a copy of a CaseParameters' values.
 */
package app.caseresult

import params.CaseParameters

class CaseValues {

    val values : MutableMap<String,Any?>

    fun put(value : Any?,key : String) {
        values.put(key,value)

    }

    constructor() {
        values = mutableMapOf()
    }

    constructor(parameters : CaseParameters) {
        values = parameters.values.toMutableMap()
    }

}
