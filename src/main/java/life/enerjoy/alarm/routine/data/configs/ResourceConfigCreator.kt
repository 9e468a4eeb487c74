package life.enerjoy.alarm.routine.data.configs

import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/** The parcel creator that @Parcelize generates for ResourceConfig, as Kotlin code reads it. */
val ResourceConfig.Companion.CREATOR: Parcelable.Creator<ResourceConfig>
    get() = parcelableCreator<ResourceConfig>()
