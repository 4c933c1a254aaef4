package app.support;

import android.content.Context;

import app.data.db.RecordEntity;
import app.freecount.recorder.PersistableRecorder;
import app.freecount.recorder.RecorderHolder;

import kotlin.coroutines.Continuation;

public final class ApiFacade {
    public static final ApiFacade instance = null;
    /**
     * One recorder serves both calls, so added and counted free uses go through the same instance.
     */
    public static final RecorderHolder repository = new RecorderHolder(new PersistableRecorder());

    /**
     * Despite the name, this adds i through addFreeCount; as a Java call to a suspend function it
     * may return the suspension marker.
     */
    public static final Object loadRecord(Context context, int i, Continuation<? super RecordEntity> continuation) {
        return repository.recorder.addFreeCount(context, i, continuation);
    }

    public static final Object getCount(Context context, Continuation<? super Integer> continuation) {
        return repository.recorder.calcFreeCount(context, continuation);
    }
}
