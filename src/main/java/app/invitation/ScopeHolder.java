package app.invitation;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class ScopeHolder {
    public CoroutineScope scope;
    public final InstallIdFetcher helper;

    public ScopeHolder() {
        // The scope has its own job and runs on the main dispatcher.
        CompletableJob job = b.i.b.c.e.n.m.b_2.c(null, 1);
        CoroutineDispatcher dispatcher = h.a.m0.a;
        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
        // Cancelling that job cancels every coroutine launched in this scope.
        this.scope = b.i.b.c.e.n.m.b_2.b(CoroutineContext.Element.DefaultImpls.plus((Job) job, mainDispatcher));
        this.helper = new InstallIdFetcher();
    }
}
