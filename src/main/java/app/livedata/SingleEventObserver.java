/*
 * Wraps an observer so it receives a value only while the event's pending flag is set, clearing
 * that flag as it forwards.
 */
package app.livedata;

import androidx.lifecycle.Observer;

import com.billing.pay.livedata.SingleMediatorLiveEvent;

public final class SingleEventObserver implements Observer {
    public final SingleMediatorLiveEvent event;
    public final Observer originalObserver;

    public SingleEventObserver(SingleMediatorLiveEvent singleMediatorLiveEvent, Observer observer) {
        this.event = singleMediatorLiveEvent;
        this.originalObserver = observer;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Forward the value only once per pending event.
        if (event.pending.compareAndSet(true, false)) {
            // Among observers sharing one event, only the first to swap the flag receives the
            // value.
            originalObserver.onChanged(obj);
        }
    }
}
