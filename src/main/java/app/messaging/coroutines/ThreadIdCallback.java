/*
 * Emitter that CreateThreadTask uses when it has no thread id: it resolves the id from the last
 * message between the cached user and the task's listing. It then emits that id, or an error when
 * none is found. Before the lookup it also launches a DelayLambda coroutine for the same task and
 * user.
 */
package app.messaging.coroutines;

import ads.Emitter;

import ads.ReportFragment;

import launcher.CoroutineLauncher;

import result.ResultHelper;

import app.chat.model.Contact;

public final class ThreadIdCallback implements Emitter {
    public final CreateThreadTask parent;
    public final long userId;

    public ThreadIdCallback(CreateThreadTask parent, long userId) {
        this.parent = parent;
        this.userId = userId;
    }

    @Override
    public final void emit(Object o) {
        // The argument is cast to ReportFragment, so passing any other type throws
        // ClassCastException.
        ReportFragment emitter = (ReportFragment) o;
        String threadId = null;
        CreateThreadTask createThreadTask = this.parent;
        CoroutineLauncher.launch(new DelayLambda(createThreadTask, this.userId, null));
        Contact it = ResultHelper.unwrap(createThreadTask.threadDataSource.getLastMessage(this.userId, createThreadTask.listingId));
        if (it != null) {
            threadId = it.getThreadId();
        }
        // A missing contact and a contact whose thread id is null both end in the same "Invalid
        // threadId" error.
        if (threadId != null) {
            emitter.onSuccess(threadId);
        } else {
            emitter.onError(new IllegalStateException("Invalid threadId"));
        }
    }
}
