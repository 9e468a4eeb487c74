package appopen

/** Hears about the app-open ad (SuspendRunner 27 hands one to AdManager.preload). */
interface AppOpenListener
