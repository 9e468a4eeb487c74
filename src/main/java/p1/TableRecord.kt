package p1

/** A record that RoomQueryLambda kind 5 only type-checks. */
interface TableRecord
