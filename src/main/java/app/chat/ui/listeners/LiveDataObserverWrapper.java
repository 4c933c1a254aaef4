/*
 * Adapts a Kotlin one-argument function to a LiveData Observer. Each changed value is passed to
 * the function unchecked, and its return value is ignored.
 */
package app.chat.ui.listeners;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class LiveDataObserverWrapper implements Observer {
    public final Function1 callback;

    public LiveDataObserverWrapper(Function1 callback) {
        this.callback = callback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        this.callback.invoke(value);
    }
}
