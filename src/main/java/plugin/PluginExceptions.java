package plugin;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Errors raised by plugin-style serializers, from kotlinx.serialization's PluginExceptionsKt.
 */
public final class PluginExceptions {
    private PluginExceptions() {
    }

    /**
     * Throws the MissingFieldException naming the fields of [descriptor] whose bits are set in
     * goldenMask but not in seenMask.
     */
    public static void throwMissingFieldException(SerialDescriptor descriptor, int seenMask, int goldenMask) {
        PluginExceptionsKt.throwMissingFieldException(seenMask, goldenMask, descriptor);
    }
}
