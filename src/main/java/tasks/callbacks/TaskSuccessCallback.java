/*
 * Forwards a result to a single Function1 from either of two listener paths. onTaskResult casts
 * the result to ResultData first, while onSuccess passes the object on without a cast. The kind
 * field is consulted only by the switch in onSuccess, and every branch there performs the same
 * null check and invoke.
 */
package tasks.callbacks;

import androidx.credentials.playservices.HiddenActivity;

import com.facebook.login.v_2;
import com.google.android.gms.tasks.OnSuccessListener;

import helpers.ActivityUtils;

import kotlin.jvm.functions.Function1;

import results.ResultCallback;
import results.ResultData;

/**
 * Adapter that hands a task result to one Kotlin Function1, whichever listener interface delivers
 * it.
 */
public final class TaskSuccessCallback implements OnSuccessListener, ResultCallback
{
   public final int kind;
   public final Function1 function;

   public TaskSuccessCallback(int kind, Function1 f)
   {
      this.kind = kind;
      this.function = f;
   }


   @Override
   public final void onTaskResult(Object obj)
   {
      // A result of any other type fails here with a ClassCastException before the callback is
      // reached.
      ResultData result = (ResultData)obj;
      int ignored = v_2.v0;
      Function1 callback = this.function;
      // The null check on the stored function runs immediately before each invoke, here and in
      // every onSuccess branch.
      ActivityUtils.checkNotNull(callback, "$tmp0");
      callback.invoke(result);
   }

   @Override
   public final void onSuccess(Object obj)
   {
      // kind is fixed at construction, so a given instance always takes the same branch.
      int kind = this.kind;
      Function1 callback = this.function;
      // Every kind forwards the result unchanged.
      switch (kind) {
         case 0:
            {
               int ignored = HiddenActivity.c;
               ActivityUtils.checkNotNull(callback, "$tmp0");
               callback.invoke(obj);
               return;
            }
         case 1:
            {
               int ignored = HiddenActivity.c;
               ActivityUtils.checkNotNull(callback, "$tmp0");
               callback.invoke(obj);
               return;
            }
         case 2:
            {
               int ignored = HiddenActivity.c;
               ActivityUtils.checkNotNull(callback, "$tmp0");
               callback.invoke(obj);
               return;
            }
         default:
            {
               int ignored = HiddenActivity.c;
               ActivityUtils.checkNotNull(callback, "$tmp0");
               callback.invoke(obj);
               return;
            }
      }
   }
}
