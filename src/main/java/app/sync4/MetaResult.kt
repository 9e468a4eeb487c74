package app.sync4

/**
 * What fetching a module's remote meta found: NeedMerge with newer data, EnabledState.OFF when
 * the local data is current, or EnabledState.ON when the content could not be fetched.
 */
abstract class MetaResult
