package rr

/** The app's debug log; create(tag) gives a logger writing under that tag. */
typealias LogUtils = app.util3.Logger2
