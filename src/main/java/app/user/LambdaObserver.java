/*
 * Wraps a Kotlin Function1 as a LiveData Observer and forwards each changed value to it unchanged.
 * equals accepts any object that is both an Observer and a FunctionAdapter and compares the
 * wrapped functions. hashCode uses the function's hash, so the two stay consistent, and an adapter
 * around the same function matches this one.
 */
package app.user;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaObserver implements Observer, FunctionAdapter {
   public final int mode;
   public final Function1 function;

   /**
    * Whatever mode is passed, the same function is kept.
    */
   public LambdaObserver(int mode, Function1 function) {
      this.mode = mode;
      if (mode != 1) {
         this.function = function;
         return;
      }
      this.function = function;
   }

   @Override
   public final boolean equals(Object obj) {
      Function1 function = this.function;
      int mode = this.mode;
      boolean result = false;
      // The mode switch returns the same comparison in each branch; the same holds in hashCode and
      // onChanged.
      switch (mode) {
         case 0:
            return obj instanceof Observer && obj instanceof FunctionAdapter ? Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate()) : result;
         default:
            return obj instanceof Observer && obj instanceof FunctionAdapter ? Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate()) : result;
      }
   }

   @Override
   public final Function1 getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final int hashCode() {
      int mode = this.mode;
      Function1 function = this.function;
      switch (mode) {
         case 0:
            return function.hashCode();
         default:
            return function.hashCode();
      }
   }

   @Override
   public final void onChanged(Object value) {
      int mode = this.mode;
      Function1 function = this.function;
      switch (mode) {
         case 0:
            function.invoke(value);
            return;
         default:
            function.invoke(value);
            return;
      }
   }
}
