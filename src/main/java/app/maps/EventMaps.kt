package app.maps

/** Analytics parameter maps (events.ParamMaps). */
typealias EventMaps = events.ParamMaps
