package ads.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics2.EntryPoint
import app.dispatch.ViewModelFactoryProvider
import it.mivenia.android.R
import kotlinx.coroutines.launch

/**
 * Hosts the saved ads list of one collection type ("args_collection_type") together with the
 * add-to-collection buttons and the info line that its view model's state shows or hides.
 */
class AdsListContainerFragment : Fragment(R.layout.fragment_ads_list_container), View.OnClickListener {

    /**
     * Built from the collection type argument by [RenveLioFactoryLambda] kind 0.
     */
    val viewModelDelegate: Lazy<AdSavedCollectionViewModel> =
        viewModels(factoryProducer = ViewModelFactoryProvider(20, this, RenveLioFactoryLambda(this, 0)))

    private var _binding: FragmentAdsListContainerBinding? = null

    /**
     * Only valid between onViewCreated and onDestroyView.
     */
    val binding: FragmentAdsListContainerBinding
        get() = _binding ?: throw IllegalStateException("Binding read outside the view lifecycle")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentAdsListContainerBinding.bind(view)
        // The list is added only when the child fragment manager holds none; after recreation,
        // or when the page's view is built again, it keeps it under the same tag, which the add
        // button looks it up by.
        if (childFragmentManager.findFragmentByTag("AdsListFragment") == null) {
            val collectionType = requireArguments().getInt(ARGS_COLLECTION_TYPE, -1)
            val list = AdsListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("key_args", AdsListArgs(collectionType, EntryPoint.AdSavedList))
                }
            }
            childFragmentManager.beginTransaction()
                .replace(R.id.adsListContainer, list, "AdsListFragment")
                .commit()
        }
        viewLifecycleOwner.lifecycleScope.launch(block = StartObservingLambda(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The add-to-collection buttons use this fragment as their click listener.
     */
    override fun onClick(v: View) {
        RenveLioFactoryLambda(this, 1).invoke(v)
    }

    companion object {
        const val ARGS_COLLECTION_TYPE = "args_collection_type"

        @JvmStatic
        fun newInstance(collectionType: Int): AdsListContainerFragment =
            AdsListContainerFragment().apply {
                arguments = Bundle().apply { putInt(ARGS_COLLECTION_TYPE, collectionType) }
            }
    }
}
