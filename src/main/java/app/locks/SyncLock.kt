package app.locks

import androidx.lifecycle.MutableLiveData

/**
 * Posts (key, result) pairs to the observers that wait for a running job of that key to end.
 * kind tells the owners' locks apart in logs.
 */
class SyncLock(val kind: Int) : MutableLiveData<Pair<*, *>>()
