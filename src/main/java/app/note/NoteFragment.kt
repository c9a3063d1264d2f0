/*
 * NoteFragment hosts the note editor for an ad. It reads its NoteResultInputParams from the
 * arguments and builds its NoteViewModel lazily. Once the view is created, it sets up the toolbar
 * and menu and limits input to 500 characters. A kind-0 FieldTextWatcher pushes each edit into the
 * view model. Ad details load in the view model's scope, while note state is collected in the view
 * lifecycle scope. The save and delete menu items launch the matching view-model calls.
 */
package app.note

import it.mivenia.android.R
import util.ContextUtils
import agency.ui.ClickDispatcher
import app.animation.OwnerProducerLambda
import app.bridge.LazyProviderLambda
import app.dispatch.LambdaDispatcher
import app.dispatch.ViewModelFactoryProvider
import app.math2.PickerIntents
import app.util3.AppUtils
import android.os.Bundle
import android.text.InputFilter
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import it.mivenia.android.core.databinding.FragmentNoteBinding
import kotlinx.coroutines.launch
import sensor.BundleUtils
import bindings.FragmentViewBindings

class NoteFragment : Fragment(R.layout.note_fragment), MenuProvider {

    /**
     * NoteViewBinder(1) builds the binding and throws if a required child view is missing.
     */
    val binding: FragmentNoteBinding by FragmentViewBindings.viewBinding(this, NoteViewBinder(1), NoteViewBinder.DEFAULT)

    private val viewModelLazy: ViewModelLazy<NoteViewModel>

    internal val viewModel: NoteViewModel
        get() = viewModelLazy.value

    /**
     * The ViewModelLazy takes its store and its creation extras from the same lazily produced
     * owner, so both refer to one scope.
     */
    init {
        val factoryLambda: LambdaDispatcher = LambdaDispatcher(this, 8)
        val viewModelsProvider: ViewModelFactoryProvider = ViewModelFactoryProvider(3, this, factoryLambda)
        val ownerProvider: OwnerProducerLambda = OwnerProducerLambda(this, 11)
        // This lazy is not synchronized, so it must be first read from a single thread.
        val customOwnerLazy = lazy(LazyThreadSafetyMode.NONE, OwnerProducerLambda(ownerProvider, 12))
        val kClass = NoteViewModel::class
        val storeProvider: LazyProviderLambda = LazyProviderLambda(customOwnerLazy, 7)
        val extrasProvider: LazyProviderLambda = LazyProviderLambda(customOwnerLazy, 8)
        viewModelLazy = ViewModelLazy(kClass, storeProvider as () -> androidx.lifecycle.ViewModelStore, viewModelsProvider, extrasProvider as () -> androidx.lifecycle.viewmodel.CreationExtras)
    }

    /**
     * Throws IllegalArgumentException when the arguments are missing or lack "arg_note_params";
     * onCreateMenu calls this, so the fragment needs these arguments.
     */
    fun getParams(): NoteResultInputParams {
        val input = arguments
        val value: NoteResultInputParams? = if (input != null) {
            AppUtils.readParcelable(input, "arg_note_params", NoteResultInputParams::class.java)
        } else {
            null
        }
        return value ?: throw IllegalArgumentException("Required value was null.")
    }

    fun getViewModel(): NoteViewModel {
        return viewModelLazy.value
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        // The binding needs a live view, so nothing is saved before onViewCreated or after the
        // view is destroyed.
        if (view != null) {
            bundle.putString("state_note", binding.noteInputEditText.text.toString())
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val activity = requireActivity() as AppCompatActivity
        // The toolbar must become the support action bar before supportActionBar is read below.
        activity.setSupportActionBar(binding.toolBar)
        // Tying the menu provider to viewLifecycleOwner removes it when the view is destroyed.
        activity.addMenuProvider(this, viewLifecycleOwner)
        val supportActionBar = activity.supportActionBar
        if (supportActionBar != null) {
            binding.toolBar.setNavigationIcon(R.drawable.ic_back_light)
            val toolbar = binding.toolBar
            val context = requireContext()
            toolbar.setNavigationIconTint(ContextUtils.getColorFromAttr(context, R.attr.colorOnPrimary))
            binding.toolBar.setNavigationOnClickListener(ClickDispatcher(this, 5))
            supportActionBar.setDisplayShowTitleEnabled(false)
        }
        binding.titleTextView.setText(PickerIntents.parseHtml(context?.getString(R.string.note_for_cta_title)))
        val maxLength = 500
        // LengthFilter truncates typed or pasted input at 500 characters.
        binding.noteInputEditText.setFilters(arrayOf(InputFilter.LengthFilter(maxLength)))
        binding.noteInputEditText.addTextChangedListener(FieldTextWatcher(this, 0))
        val viewModel = getViewModel()
        val scope = viewModel.viewModelScope
        // loadAdDetail runs in viewModelScope, so it outlives view recreation, while note
        // collection runs in the view lifecycle scope.
        scope.launch { viewModel.loadAdDetail() }
        val viewScope = viewLifecycleOwner.lifecycleScope
        viewScope.launch { collectNoteLifecycle(this@NoteFragment) }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.save_note, menu)
        val menuItem = menu.findItem(R.id.menu_delete_note)
        // Delete stays visible only when the note passed in has a non-blank character.
        if (!BundleUtils.isNotNullOrBlank(getParams().note)) {
            menuItem.setVisible(false)
        }
    }

    /**
     * Returns true only for the save and delete items; false lets other menu providers handle the
     * item.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        val id = item.getItemId()
        if (id == R.id.menu_save_note) {
            val viewModel = getViewModel()
            viewModel.viewModelScope.launch { viewModel.saveToUserProfileSettings() }
            return true
        } else if (id == R.id.menu_delete_note) {
            val viewModel2 = getViewModel()
            viewModel2.viewModelScope.launch { viewModel2.removeFromUserProfileSettings() }
            return true
        }
        return false
    }

    companion object
}
