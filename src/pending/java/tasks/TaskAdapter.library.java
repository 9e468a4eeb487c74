// More of class TaskAdapter (H4): the members of this R8-merged class that are copies of library
// code (GMS RemoteCall into a service binder, Tasks completion latch, FragmentManager activity-result
// dispatch and pending-transaction execution) and the interfaces they implement; nothing in the
// closure calls them. Moved verbatim; the target holder stays in src/main/java/tasks/TaskAdapter.java.
package tasks;

import android.os.Parcel;

import androidx.fragment.app.Fragment;

import calendar.CalendarHost;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import fragments.AlarmScheduler;
import fragments.Context2;
import fragments.Defaults;

import java.util.concurrent.CountDownLatch;

import result.Outcome;
import result.OutcomeCallback;

import service.ServiceClient;
import service.ServiceProxy;

import support.Callback;
import support.Receiver;

/**
 * One adapter serves several callback roles. Each method casts target to the type its role needs,
 * so a target of another type throws ClassCastException there.
 */
public final class TaskAdapter implements Callback, OnCompleteListener, RemoteCall, Receiver, OutcomeCallback {
   private final Object target;


   public TaskAdapter() {
      // Without an argument the target is a CalendarHost.
      this.target = new CalendarHost(10);
   }

   public void dispatchPending() {
      ((AlarmScheduler)this.target).controller.executePending();
   }

   @Override
   public void accept(Object clientArg, Object sourceArg) {
      com.google.android.gms.common.internal.f_2 client = (ServiceClient)clientArg;
      TaskCompletionSource task = (TaskCompletionSource)sourceArg;
      // The target must be the callback type written into the parcel below.
      zaa service = (ServiceProxy)client.getService();
      com.google.android.gms.common.internal.u callback = (com.google.android.gms.common.internal.u)this.target;
      Parcel obtainAndWriteInterfaceToken = service.zaa();
      zac.zac(obtainAndWriteInterfaceToken, callback);
      // No reply is read; the task is completed with null as soon as zad returns.
      service.zad(1, obtainAndWriteInterfaceToken);
      task.setResult((Object)null);
   }

   @Override
   public void onFragmentResult(Object value) {
      Outcome result = (Outcome)value;
      Context2 fm = (Context2)this.target;
      // pollFirst removes the oldest record. When none is left, the result is dropped.
      Defaults record = (Defaults)fm.launchedFragments.pollFirst();
      if (record == null) {
      } else {
         String fragmentWho = record.who;
         int requestCode = record.requestCode;
         Fragment f = fm.fragmentStore.findFragmentByWho(fragmentWho);
         // A record whose fragment can no longer be found is still consumed, and its result is
         // dropped.
         if (f == null) {
         } else {
            f.onActivityResult(requestCode, result.resultCode, result.data);
         }
      }
   }

   /**
    * Counts down on every completion, whether the task succeeded or failed.
    */
   @Override
   public void onComplete(Task task) {
      ((CountDownLatch)this.target).countDown();
   }
}

