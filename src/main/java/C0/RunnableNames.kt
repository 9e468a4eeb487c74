package C0

/** The Runnable a Handler-based dispatcher posts to resume a delayed continuation (R8 `c_2`). */
typealias c_2 = java.lang.Runnable
