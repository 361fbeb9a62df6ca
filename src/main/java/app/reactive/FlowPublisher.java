/*
 * Publisher view of a Flow: every subscribe call gets its own CoroutineSubscription built from the
 * same source and context.
 */
package app.reactive;

import java.util.Objects;

public final class FlowPublisher<T> implements org.reactivestreams.Publisher<T> {

    public final kotlinx.coroutines.flow.Flow<T> source;
    public final kotlin.coroutines.CoroutineContext context;

    public FlowPublisher(kotlinx.coroutines.flow.Flow<? extends T> source, kotlin.coroutines.CoroutineContext context) {
        // The cast only widens an item type the flow produces, so downstream it is read as T.
        this.source = (kotlinx.coroutines.flow.Flow<T>)source;
        this.context = context;
    }

    @Override
    public void subscribe(org.reactivestreams.Subscriber<? super T> subscriber) {
        // A null subscriber throws here, before onSubscribe is reached.
        Objects.requireNonNull(subscriber);
        subscriber.onSubscribe(new CoroutineSubscription<T>(source, subscriber, context));
    }

}
