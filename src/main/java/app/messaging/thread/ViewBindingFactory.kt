/*
 * Binds DialogAttachmentsLayoutBinding to a fragment's root view. requireView throws if the
 * fragment has no view yet, so call this only after onCreateView.
 */
package app.messaging.thread

import it.mivenia.android.core.databinding.DialogAttachmentsLayoutBinding

public class ViewBindingFactory : Function1<androidx.fragment.app.Fragment, DialogAttachmentsLayoutBinding> {
    public override operator fun invoke(fragment: androidx.fragment.app.Fragment): DialogAttachmentsLayoutBinding {
        val binding = DialogAttachmentsLayoutBinding.bind(fragment.requireView())
        return binding
    }
}
