/*
 * Holds the messaging repository and user session as public final fields, both set once in the
 * constructor for thread code to read.
 */
package app.messaging.coroutines;

import app.delegate.BatchSizer;

import app.login2.UserManager;

import app.user.repository.MessagingRepositoryImpl;

public final class ThreadDependencies {
    public final MessagingRepositoryImpl repository;
    public final UserManager userSession;

    public ThreadDependencies(MessagingRepositoryImpl repository, UserManager userSession, BatchSizer threadDataSource) {
        this.repository = repository;
        this.userSession = userSession;
    }
}
