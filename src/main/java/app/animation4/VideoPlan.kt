/*
 * A screen state that carries one DiscoverVideo, compared by data-class equality.
 */
package app.animation4

import life.enerjoy.alarm.routine.data.configs.DiscoverVideo

data class VideoPlan(val video: DiscoverVideo) : BaseScreenState()
