package app.challenge

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import life.enerjoy.alarm.schedule.db.RoomBadge

/**
 * The local date the badge was awarded, or null for a badge not awarded yet (awardedAt 0, as the
 * placeholder rows of locked badges have).
 */
fun RoomBadge.awardedDate(): LocalDate? =
    if (awardedAt <= 0L) null else Instant.ofEpochMilli(awardedAt).atZone(ZoneId.systemDefault()).toLocalDate()
