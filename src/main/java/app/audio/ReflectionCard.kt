/*
 * Bundles an untyped content map with a ResourceConfig as a HomeItem.
 */
package app.audio

import life.enerjoy.alarm.routine.data.configs.ResourceConfig

data class ReflectionCard(
    val content: Map<Any?, Any?>,
    val resourceConfig: ResourceConfig,
) : HomeItem()
