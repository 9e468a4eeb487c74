package app.helpcenter

/**
 * A row of a help-center list section (ItemListBase): titles, steps, errors or a video.
 */
abstract class HelpItem
