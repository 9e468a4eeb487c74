package app.effects

import app.alarm.vip.AlarmVipManager

/** Download callbacks; kind 15 keeps the ETag of the downloaded VIP config (AlarmVipManager "downloadETag"). */
class Effect(@JvmField val kind: Int) : (String) -> Unit {
    override fun invoke(etag: String) {
        AlarmVipManager.getSettings().putString("downloadETag", etag)
    }
}
