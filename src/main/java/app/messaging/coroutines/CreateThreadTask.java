package app.messaging.coroutines;

import ads.AdResult;

import ads.FlowBuilder;

import app.account.CallbackDispatcher;

import app.ads.presentation.SwitchFunction1;

import app.contacts.ContactRepository;

import app.login2.UserManager;

import app.usecase.BaseUseCase;

import app.user.repository.MessagingRepositoryImpl;

import it.mivenia.android.model.entity.User;

import flow.ParamsMapper;

/**
 * Creates a thread or reuses a known one; fails when there is no cached user or user id.
 */
public final class CreateThreadTask extends BaseUseCase {
    public final long listingId;
    public final MessagingRepositoryImpl repository;
    public final String threadId;
    public final ContactRepository threadDataSource;
    public final UserManager userSession;

    public CreateThreadTask(MessagingRepositoryImpl repository, ContactRepository threadDataSource, UserManager userSession, long listingId, String threadId) {
        this.repository = repository;
        this.threadDataSource = threadDataSource;
        this.userSession = userSession;
        this.listingId = listingId;
        this.threadId = threadId;
    }

    @Override
    public final AdResult createObservable() {
        User user = this.userSession.getCachedUser();
        // Either a missing user or a missing id produces the same "Invalid user" error, so callers
        // cannot tell them apart.
        if (user == null) {
            return AdResult.error(new IllegalStateException("Invalid user"));
        }
        Long userId = user.getId();
        if (userId == null) {
            return AdResult.error(new IllegalStateException("Invalid user"));
        }
        long uid = userId.longValue();
        // Without a threadId, the id is looked up through ThreadIdCallback; with one, it is passed
        // through unchanged.
        FlowBuilder emptyFlow = this.threadId == null ? new FlowBuilder(new ThreadIdCallback(this, uid)) : new ParamsMapper(this.threadId);
        SwitchFunction1 function1 = new SwitchFunction1(10, this, user);
        // Both branches end in the same mapping step, with the user captured when the observable
        // is built.
        return emptyFlow.map(new CallbackDispatcher(function1, 26)).build();
    }
}
