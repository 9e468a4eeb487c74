package serialization

/** The alternative names of an element (the annotation's names). */
fun Names.names(): Array<String> = this.names
