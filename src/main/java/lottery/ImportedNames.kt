package lottery

// Names the first-commit code imports from this package, as aliases of the classes they denote.

typealias LotteryDao_Impl = lottery.LotteryDao
