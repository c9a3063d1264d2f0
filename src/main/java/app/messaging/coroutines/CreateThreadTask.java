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
public final class CreateThreadTask extends BaseUseCase implements java.util.concurrent.Callable<Object> {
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

    /** The messaging service a thread lookup (kind 4) reads; null for a task built from the repository. */
    private messaging.request.MessagingApi service;
    /** The user a thread lookup is made for. */
    private User user;
    /** What {@link #call()} does: 4 reads the thread {@link #threadId} from {@link #service}. */
    private int kind;

    /**
     * A lookup of the thread threadId of user through service, run by {@link #call()}; the
     * repository, contact source and session of the creating task are not used by it.
     */
    public CreateThreadTask(messaging.request.MessagingApi service, User user, String threadId, int kind) {
        this(null, null, null, user.getId() == null ? 0L : user.getId().longValue(), threadId);
        this.service = service;
        this.user = user;
        this.kind = kind;
    }

    /**
     * Kind 4: the thread as the messaging service returns it for {@link #threadId}, in the app's
     * language; fails when the call fails or the answer holds no thread.
     */
    @Override
    public final Object call() throws Exception {
        retrofit2.Response<?> response = this.service.getThread(this.threadId, app.helpers.LocaleProvider.INSTANCE.currentLanguage()).execute();
        Object body = response.body();
        if (!response.isSuccessful() || body == null) {
            throw new IllegalStateException("Invalid thread");
        }
        return body;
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
