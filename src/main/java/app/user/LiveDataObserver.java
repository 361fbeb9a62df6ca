/*
 * Lets a Kotlin one-argument function serve as a LiveData Observer, calling it with every changed
 * value.
 */
package app.user;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer, FunctionAdapter {
   public final Function1 function;

   public LiveDataObserver(Function1 function) {
      this.function = function;
   }

   /**
    * Equal to any Observer that also exposes a function delegate equal to this one's; hashCode
    * uses the same function, which keeps the two consistent.
    */
   @Override
   public final boolean equals(Object obj) {
      boolean result;
      if (obj instanceof Observer && obj instanceof FunctionAdapter) {
         Function1 other = (Function1) ((FunctionAdapter) obj).getFunctionDelegate();
         result = Intrinsics.areEqual(this.function, other);
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final Function1 getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final int hashCode() {
      return this.function.hashCode();
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }
}
