package data

/** An item a confirm dialog acts on (ComposeBlock kind 0); the host knows what it is. */
interface Entry
