package app.viewmodel

/** The store of the view-model scope named by its key. */
typealias KeyedStoreProducer = ai.chat2.KeyedStoreProducer
