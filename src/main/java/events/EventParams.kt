package events

/** Event parameter maps (EventMaps.paramsOf). */
typealias EventParams = eventmaps.EventMaps
