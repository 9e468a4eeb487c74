package batch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Copies habits in one go; [createdEvents] fires when a batch has been saved. */
class BatchCreateViewModel : ViewModel() {
    val createdEvents = MutableLiveData<Unit>()
}
