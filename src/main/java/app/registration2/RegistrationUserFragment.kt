/*
 * A registration-step fragment that obtains its RegistrationViewModel lazily. The store, extras
 * and factory producers all share one owner lazy, so the owner is resolved once; DispatchLambda
 * case 0 picks the factory, falling back to this fragment. onViewCreated sets the button listener
 * and starts a collector.
 */
package app.registration2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import bindingdelegates.ViewBindingDelegates
import clicklisteners.FragmentClickListener
import coroutinelaunch.CoroutineLauncher
import databinding.RegistrationFragmentStepUserLayoutBinding
import fragmentproducers.FragmentProducer
import it.mivenia.android.R
import lazyproducers.LazyOwnerProducer
import ownerproducers.OwnerInitializer

// 2131624514 is the layout resource of this registration step.
class RegistrationUserFragment : Fragment(R.layout.fragment_registration_user) {
    /**
     * Binds the layout's views through a delegate, so binding is usable only while the view
     * exists.
     */
    val binding: RegistrationFragmentStepUserLayoutBinding by ViewBindingDelegates.viewBinding(this, BindingFactory(9), BindingFactory.TYPE_0)

    @JvmField
    val viewModelLazy: ViewModelLazy<RegistrationViewModel>

    init {
        val ownerProducer = FragmentProducer(this, 22)
        // NONE mode adds no locking, so first access must come from a single thread.
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, OwnerInitializer(ownerProducer, 26))
        val viewModelClass = RegistrationViewModel::class
        val storeProducer = LazyOwnerProducer(ownerLazy, 28)
        val extrasProducer = LazyOwnerProducer(ownerLazy, 29)
        val factoryProducer = DispatchLambda(0, this, ownerLazy)
        // The view model is created only when viewModelLazy.value is first read.
        viewModelLazy = ViewModelLazy(
            viewModelClass,
            storeProducer as () -> ViewModelStore,
            factoryProducer as () -> ViewModelProvider.Factory,
            extrasProducer as () -> CreationExtras
        )
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.actionButton.setOnClickListener(FragmentClickListener(this, 5))
        val lifecycleOwner = viewLifecycleOwner
        // The collector runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        CoroutineLauncher.launch(lifecycleOwner.lifecycleScope, null, null, ViewLifecycleCollector(this, lifecycleOwner, null), 3)
    }

    companion object
}
