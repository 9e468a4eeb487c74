package idinfo

/** Why an advertising id lookup failed (None when it did not). */
enum class IdError { None, NotAvailable, LimitAdTracking }
