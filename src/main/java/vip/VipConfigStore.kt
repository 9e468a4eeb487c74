package vip

/** The VIP content config (AlarmVipManager; data() is the loaded config). */
typealias VipConfigStore = app.alarm.vip.AlarmVipManager
