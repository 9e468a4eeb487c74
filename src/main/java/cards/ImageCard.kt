package cards

import life.enerjoy.alarm.routine.data.configs.ImageTextData

/** A card of the discover gallery: its image-text article. */
class ImageCard(val image: ImageTextData)
