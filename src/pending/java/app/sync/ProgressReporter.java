/*
 * Progress callback that takes total and remaining change counts. Both kinds store the pair in the
 * shared cache under the key's first element, compute progress over the whole cache with
 * ActionRecorder.calculateProgress, and post a SyncProgressData that is neither failed nor done.
 * Kind 0 posts to progressLiveData and any other kind posts to resultLiveData.
 */
package app.sync;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressReporter implements Function2 {
    public final int kind;
    public final ConcurrentHashMap cache;
    public final Pair key;

    public ProgressReporter(ConcurrentHashMap concurrentHashMap, Pair pair, int i) {
        this.kind = i;
        this.cache = concurrentHashMap;
        this.key = pair;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments must be Integer or null, or the casts throw ClassCastException.
        Integer totalChanges = (Integer) obj;
        Integer remainingChanges = (Integer) obj2;
        switch (this.kind) {
            case 0: {
                // Each key keeps only its latest counts, so the computed progress covers every
                // entry stored so far. A null first element would make ConcurrentHashMap.put throw
                // NullPointerException.
                this.cache.put(this.key.getFirst(), new Pair(totalChanges, remainingChanges));
                ActionRecorder recorder = ActionRecorder.instance;
                ConcurrentHashMap concurrentHashMap = this.cache;
                ActionRecorder.progressLiveData.i(new SyncProgressData(ActionRecorder.calculateProgress(recorder, concurrentHashMap), false, false));
                return Unit.INSTANCE;
            }
            default: {
                this.cache.put(this.key.getFirst(), new Pair(totalChanges, remainingChanges));
                ActionRecorder recorder = ActionRecorder.instance;
                ConcurrentHashMap concurrentHashMap = this.cache;
                ActionRecorder.resultLiveData.i(new SyncProgressData(ActionRecorder.calculateProgress(recorder, concurrentHashMap), false, false));
                return Unit.INSTANCE;
            }
        }
    }
}
