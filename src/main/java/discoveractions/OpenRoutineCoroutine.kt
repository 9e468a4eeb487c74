package discoveractions

/** Opens the routine of [item] from the discover list ([kind] 1). */
class OpenRoutineCoroutine(val item: Any?, val discoverState: Any?, val state: Any?, val scope: Any?, val completion: Any?, val kind: Int)
