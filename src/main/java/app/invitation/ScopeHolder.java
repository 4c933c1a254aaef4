/*
 * Holds a coroutine scope made from a new parent job and the main dispatcher, together with an
 * InstallIdFetcher.
 */
package app.invitation;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class ScopeHolder {
    /**
     * This field is not final, so the scope can be replaced after construction.
     */
    public CoroutineScope scope;
    public final InstallIdFetcher helper;

    public ScopeHolder() {
        // The job has no parent, so cancelling it cancels only the coroutines launched in this
        // scope.
        CompletableJob job = JobKt.Job(null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
        // Coroutines launched in this scope start on the main thread unless they switch context.
        this.scope = CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus((Job) job, mainDispatcher));
        this.helper = new InstallIdFetcher();
    }
}
