/*
 * Discovers FlowServiceProvider implementations through ServiceLoader, using the provider
 * interface's class loader.
 */
package app.reactive;

import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceLoader;

import qm.l_2;

public final class FlowServices {
   public static final FlowServiceProvider[] services;

   static {
      // Runs once when the class is initialised; the resulting array is then shared by all
      // readers.
      Iterator iterator = ServiceLoader.load(FlowServiceProvider.class, FlowServiceProvider.class.getClassLoader()).iterator();
      qm.e_2 sequence = new qm.h_2(iterator);
      // read the loader's iterator at most once
      services = (FlowServiceProvider[])((Collection)l_2.f(!(sequence instanceof qm.a_2) ? new qm.a_2(sequence) : sequence)).toArray(new FlowServiceProvider[0]);
   }
}
