package R

/** Something that holds a count (DbQueryFunction type 6 reads how far a value is below it). */
interface CountHolder {
    val count: Int
}
