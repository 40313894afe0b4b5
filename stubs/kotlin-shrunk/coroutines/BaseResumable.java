/*
 * Stands in for Kotlin's BaseContinuationImpl (kotlin-stdlib is served; this extends the real
 * class): the continuation of a suspend function, which runs invokeSuspend when resumed and then
 * resumes its completion.
 */
package coroutines;

import async.Resumable;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class BaseResumable extends BaseContinuationImpl implements Resumable<Object> {

    public BaseResumable(Resumable completion) {
        super(completion);
    }
}
