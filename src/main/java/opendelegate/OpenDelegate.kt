package opendelegate

/** Room's open delegate: creates, drops and validates the tables of one database. */
typealias OpenDelegate = androidx.room.RoomOpenDelegate
