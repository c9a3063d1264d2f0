/*
 * Bundles three dialog actions behind one no-argument function picked by kind: kind 0 builds a
 * view-model value from the fragment arguments, kind 1 closes the dialog, and any other kind
 * closes it and opens CollectionsFragment.
 */
package ads.list

import app.ads.presentation.SwitchFunction1
import app.analytics2.EntryPoint
import app.util3.AppUtils
import com.google.android.gms.internal.measurement.s1_2
import sensor.BundleUtils

class FragmentActions(private val owner: AdsCollectionDialog, private val kind: Int) :
    () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val it = owner.requireArguments()
            // requireArguments throws if the dialog has no arguments, and the non-null cast throws
            // if nothing usable is read for entry_point_args.
            val entryPoint = AppUtils.readParcelable(it, "entry_point_args", EntryPoint::class.java)
                    as EntryPoint
            val adsCollectionArgs = it.getString("actual_ads_collection_args")
            s1_2.A(owner.defaultViewModelCreationExtras, SwitchFunction1(7, adsCollectionArgs, entryPoint))
        }
        1 -> {
            owner.dismiss()
        }
        else -> {
            // Dismisses first, then shows the new fragment on the parent's manager rather than
            // this dialog's own.
            owner.dismiss()
            CollectionsFragment().apply {
                arguments = BundleUtils.toBundle("entry_point" to EntryPoint.SelectCalbeFen)
            }.show(owner.parentFragmentManager, "CreateAdsCollectionFragment")
        }
    }
}
