package helper

/**
 * The refresh event of the debug test page (channel 4): a debug action sends Unit on it after it
 * changed a value the page shows.
 */
typealias SubscribeDebugHelper = app.billing3.EventLiveData<Unit>
