package model

/** A colour the filter screen offers (MultiStepCoroutine kind 8). */
interface ColorOption
