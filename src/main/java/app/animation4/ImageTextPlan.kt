/*
 * A screen state that carries one ImageTextData, compared by data-class equality.
 */
package app.animation4

import life.enerjoy.alarm.routine.data.configs.ImageTextData

data class ImageTextPlan(val data: ImageTextData) : BaseScreenState()
