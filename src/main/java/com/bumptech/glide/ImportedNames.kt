package com.bumptech.glide

// Names the first-commit code imports from this package, as aliases of the classes they denote.

typealias ConnectionStats = sqlite.RoomDbUtil
typealias StatementColumns = sqlite.RoomDbUtil
