package model

/** A habit tag (name and kind), as the tag tabs and filters name it. */
typealias Tag = app.tags.SelectableOption

/** A colour the filter screen offers (MultiStepCoroutine kind 8). */
interface ColorOption
