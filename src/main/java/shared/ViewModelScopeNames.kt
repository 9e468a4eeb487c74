package shared

/** Registers the view-model scope named after a view model (see [ai.chat2.KeyedScopeInitializer]). */
typealias ViewModelKeyLambda = ai.chat2.KeyedScopeInitializer

/** The store of that scope (see [ai.chat2.KeyedStoreProducer]). */
typealias ViewModelStoreLambda = ai.chat2.KeyedStoreProducer
