package app.favorites

/** The favourites sheet of the Discover page. */
typealias FavoritesDialog = discover.DiscoverFavoriteSheet
