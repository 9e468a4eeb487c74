package sounds

/** A mood the user can pick (its icon and label switch on the ordinal). */
typealias Sound = mood.Mood
