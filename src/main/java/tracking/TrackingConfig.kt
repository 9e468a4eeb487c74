package tracking

/** The event-tracking configuration AlarmApplication hands to EventLogger; kind selects the set-up. */
class TrackingConfig(@JvmField val kind: Int)
