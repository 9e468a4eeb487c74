package reward

// Names the first-commit code imports from this package, as aliases of the classes they denote.

typealias CurrencyDao_Impl = app.currency.RoomCurrencyDao
typealias QuestDao = app.currency.ItemSource
typealias QuestDao_Impl = app.currency.DatabaseRecordSource
typealias RedemptionDao = app.currency.CurrencyQuery
typealias RedemptionDao_Impl = app.currency.CurrencyQuery
typealias RewardRepository = app.currency.ForwardingRecordSource
