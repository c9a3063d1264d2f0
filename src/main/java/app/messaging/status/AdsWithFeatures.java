/*
 * Pairs a MessagingRepositoryImpl with a UserManager in one holder that is never changed. The
 * field named ads holds the repository, and features holds the user manager.
 */
package app.messaging.status;

import app.user.repository.MessagingRepositoryImpl;

import app.login2.UserManager;

import org.jetbrains.annotations.NotNull;

public final class AdsWithFeatures {

    @NotNull
    public final MessagingRepositoryImpl ads;

    @NotNull
    public final UserManager features;

    public AdsWithFeatures(@NotNull MessagingRepositoryImpl messagingRepositoryImpl, @NotNull UserManager userManager) {
        this.ads = messagingRepositoryImpl;
        this.features = userManager;
    }
}
