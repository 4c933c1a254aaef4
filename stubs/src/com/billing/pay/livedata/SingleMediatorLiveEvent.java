/*
 * Stand-in for the billing wrapper's single-event MediatorLiveData: each value set reaches one
 * observer once (the observers are wrapped in the app's SingleEventObserver).
 */
package com.billing.pay.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.livedata.SingleEventObserver;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleMediatorLiveEvent<T> extends MediatorLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, new SingleEventObserver(this, observer));
    }

    @Override
    public void setValue(T value) {
        pending.set(true);
        super.setValue(value);
    }
}
