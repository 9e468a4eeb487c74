package pushdata

// Names the first-commit code imports from this package, as aliases of the classes they denote.

typealias RoomDaoHolder_Impl = data.room.RoomDaoHolder
