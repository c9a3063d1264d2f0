/*
 * Defines two AttachmentItem keys, each pairing a platform authenticator availability string with
 * the long 1. Both are built once when the class loads, and the credential key's string adds a
 * for_credential suffix.
 */
package app.webauthn;

import features.AttachmentItem;

public abstract class PasskeyCapabilityKeys {
    public static final AttachmentItem credentialAvailabilityKey;
    public static final AttachmentItem platformAuthenticatorAvailabilityKey;

    static {
        AttachmentItem attachmentItem = new AttachmentItem(
              "is_user_verifying_platform_authenticator_available_for_credential", 1L
        );
        credentialAvailabilityKey = attachmentItem;
        attachmentItem = new AttachmentItem("is_user_verifying_platform_authenticator_available", 1L);
        platformAuthenticatorAvailabilityKey = attachmentItem;
    }
}
