package app.background;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.history.TodayFragment;

import app.dao.UserPreferences;
import app.dao.WaterRecordDao;

import app.dispatch.SwitchCallback;

/* imports of the library-internal code kept in comments below
import tasks.TaskRequest;
*/

/* imports of the library-internal code kept in comments below
import results.TaskResult;
*/

/* imports of the library-internal code kept in comments below
import controller.ListController;
*/

import adapter.DrinksAdapter;

/* imports of the library-internal code kept in comments below
import executor.SerialExecutor;
import executor.TaskQueue;
*/

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Ref.ObjectRef;

/* imports of the library-internal code kept in comments below
import pending.PendingResult;
*/

import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyDrinksActivity;

import util.AppUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class ArgTask implements Runnable {

   public final int taskId;

   public final Object target;

   public final Object arg1;

   public final Object arg2;

   public ArgTask( Object target, Object arg1, Object arg2, int taskId) {
      this.taskId = taskId;
      this.target = target;
      this.arg1 = arg1;
      this.arg2 = arg2;
   }

   @Override
   public final void run() {
      int taskId = this.taskId;
      switch (taskId) {
         case 0:
         case 1:
         case 2:
         case 3:
         case 4:
            return; // kinds 0-4 are library internals merged in by the shrinker (a Room placeholder, a list controller's result, a serial
            // executor, a Play services task continuation, a Firebase Storage listener): no job posts them and their classes are not in
            // the build; their code stays below, out of the build
            /*
         case 0: {
            HistoryFragment historyFragment = ((HistoryFragment)this.target);
            PendingResult pendingResult = (PendingResult)this.arg1;
            CompletionListener listener = (CompletionListener)this.arg2;
            historyFragment.getClass();
            pendingResult.complete();
            listener.getClass();
            throw null;
         }
         case 1: {
            ListController.Callback callback = (ListController.Callback) this.target;
            TaskRequest request = (TaskRequest)this.arg1;
            TaskResult result = (TaskResult)this.arg2;
            callback.getClass();
            ListController controller = callback.controller;
            controller.refresh();
            controller.handleResult(request, result);
            break;
         }
         case 2: {
            SerialExecutor serialExecutor = (SerialExecutor)this.target;
            Runnable runnable = (Runnable)this.arg1;
            TaskQueue.Listener listener = (TaskQueue.Listener)this.arg2;
            serialExecutor.getClass();
            RootCheckRunnable task = new RootCheckRunnable(5, runnable, listener);
            serialExecutor.pool.execute(task);
            break;
         }
         case 3: {
            Callable callable = (Callable)this.target;
            Executor executor = (Executor)this.arg1;
            TaskCompletionSource source = (TaskCompletionSource)this.arg2;
            try{
               ((Task) callable.call()).continueWith(executor, new SwitchCallback(source, 4));
            } catch (Exception e) {
               source.setException(e);
            }
            break;
         }
         case 4: {
            com.google.firebase.storage.s_2 storageTask = (com.google.firebase.storage.s_2)this.target;
            com.google.firebase.storage.q.a_2 snapshot = (com.google.firebase.storage.q.a_2)this.arg2;
            storageTask.e.c(this.arg1, snapshot);
            break;
         }
            */
         case 5: {
            MyDrinksActivity activity = (MyDrinksActivity)this.target;
            ObjectRef activeDrinks = (ObjectRef)this.arg1;
            ObjectRef inactiveDrinks = (ObjectRef)this.arg2;
            Intrinsics.checkNotNullParameter(activity, AppUtils.decode("", ""));
            Intrinsics.checkNotNullParameter(activeDrinks, AppUtils.decode("", ""));
            Intrinsics.checkNotNullParameter(inactiveDrinks, AppUtils.decode("", ""));
            DrinksAdapter adapter = activity.adapter;
            if (adapter != null) {
               adapter.refresh((List)activeDrinks.element, (List)inactiveDrinks.element);
            } else {
               Intrinsics.throwUninitializedPropertyAccessException(AppUtils.decode("", ""));
               throw null;
            }
            break;
         }
         default: {
            TodayFragment fragment = (TodayFragment) this.target;
            LongRef sumTime = (LongRef) this.arg1;
            LongRef curTime = (LongRef) this.arg2;
            Intrinsics.checkNotNullParameter(fragment, AppUtils.decode("", ""));
            Intrinsics.checkNotNullParameter(sumTime, AppUtils.decode("", ""));
            Intrinsics.checkNotNullParameter(curTime, AppUtils.decode("", ""));
            WaterRecordDao temp = fragment.recordDao;
            if (temp != null) {
               Iterator iterator = temp.getRecordsBetween(sumTime.element, curTime.element, true).iterator();
               long total = 0L;
               while (iterator.hasNext()) {
                  total += ((WaterRecord) iterator.next()).getWater();
               }
               UserPreferences.INSTANCE.setCurrentWater((int) total);
               Handler mTarget = new Handler(Looper.getMainLooper());
               mTarget.post(new DelayedAchievementTask(fragment, 15));
            } else {
               Intrinsics.throwUninitializedPropertyAccessException(AppUtils.decode("", ""));
               throw null;
            }
            break;
         }
      }
   }
}
