package app.reactive;

import java.util.Objects;

public final class FlowPublisher<T> implements wo.a_2<T> {

    public final vm.c_2<T> source;
    public final zl.f_2 context;

    public FlowPublisher(vm.c_2<? extends T> source, zl.f_2 context) {
        this.source = (vm.c_2<T>)source;
        this.context = context;
    }

    /**
     * Each subscriber gets its own subscription over the shared source and context. A null
     * subscriber is rejected.
     */
    @Override
    public void a(wo.b_2<? super T> subscriber) {
        Objects.requireNonNull(subscriber);
        subscriber.e(new CoroutineSubscription<T>(source, subscriber, context));
    }

}
