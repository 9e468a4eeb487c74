package app.db.insertion

import app.alarm.vip.AlarmVipManager

/** The search keys of the habit icons (from the VIP config), null before it is loaded. */
fun AlarmVipManager.getIconSearchKeys(): LinkedHashSet<String>? = iconSearchKeys

/** The habit icon for each search key, null before the VIP config is loaded. */
fun AlarmVipManager.getIconSearchMap(): Map<String, String>? = iconSearchMap
