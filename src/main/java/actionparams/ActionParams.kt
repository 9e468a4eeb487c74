package actionparams

/** Glance action parameters: values by key (androidx.glance.action.ActionParameters). */
typealias ActionParams = androidx.glance.action.ActionParameters

/** A Glance action parameter key. */
typealias ParamKey = androidx.glance.action.ActionParameters.Key<*>

