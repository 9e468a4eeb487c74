package entry

/** An item a start page opens (MultiStepCoroutine kind 25). */
interface Entry
