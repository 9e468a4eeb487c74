package com.bumptech.glide

/** An R8 bag of functions; its members are declared as extensions where they are used. */
@Suppress("ClassName")
object d_2
