package h4

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** A screen state that survives process death in its [handle] (built by RoomQueryLambda kind 15). */
class StateViewModel(@JvmField val handle: SavedStateHandle) : ViewModel()
