package app.streak

// ── 数据模型 ───────────────────────────────────────────────────────────────

data class MemeWidgetData(
    val hasRecord: Boolean,
    val today: Int,
    val streakCount: Int,
    val noStreakCount: Int,
    val punchedIn: Boolean,
    val status: PunchMode
)
