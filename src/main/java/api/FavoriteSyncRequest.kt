package api

/** The item settings body sent when the favorite routine plans change. */
typealias FavoriteSyncRequest = app.habit2.ItemDataBody
