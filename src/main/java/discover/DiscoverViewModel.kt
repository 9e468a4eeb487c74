package discover

/** The view model of the add-several-habits list (AI routine and discover picks). */
typealias DiscoverViewModel = app.discover.AddEditListViewModel
