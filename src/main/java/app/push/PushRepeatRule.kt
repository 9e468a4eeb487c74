package app.push

/** When a scheduled push repeats: DoItOnce, Daily, Weekly or Monthly. */
sealed class PushRepeatRule {
    /** The RepeatKind name of this rule. */
    abstract fun typeName(): String

    fun repeatKindName(): String = typeName()
}
