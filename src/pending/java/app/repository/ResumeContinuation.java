/*
 * A continuation that re-enters ContentRepository.signIn with itself as the continuation. It keeps
 * the resumed result and a label between calls.
 */
package app.repository;

import coroutines.SuspendContinuation;

public final class ResumeContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final ContentRepository owner;

    public ResumeContinuation(ContentRepository owner, SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering signIn.
        this.label |= 0x80000000;
        return this.owner.signIn(null, null, this);
    }
}
