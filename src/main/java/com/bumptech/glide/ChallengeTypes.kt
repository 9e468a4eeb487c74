package com.bumptech.glide

/** The challenge whose id is [key]; an unknown id throws. */
fun challengeTypeOf(key: String): app.period.ChallengeType = app.period.ChallengeType.entries.first { it.typeId == key }
