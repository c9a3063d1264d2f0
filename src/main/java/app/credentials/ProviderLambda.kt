/*
 * Runs one of several small provider bodies against target, chosen by caseIndex, and returns its
 * result as Any?. Cases 0 to 2 report a credential-unsupported exception to a callback and return
 * Unit. Many cases return target itself cast to a nullable fragment or text type, or null when
 * target is null. Cases 6, 8, 10, 12, 14, 20, 22, 26 and 28 wrap another ProviderLambda and
 * forward its result. The remaining cases build a value from target, such as an input method
 * manager or an input connection.
 */
package app.credentials

import androidx.lifecycle.ViewModelStoreOwner
import host.HostActivity2
import dismiss.DismissEvent
import dismiss.ThresholdValue
import ads.list.AdsListContainerFragment
import ads.list.AdsListFragment
import ads.list.CollectionsFragment
import collection.EmptyMaps
import text.AnnotatedText
import android.content.Context
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.credentials.exceptions.ClearCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import app.cache.CacheHelper
import app.listing.map.RenveLioMapFragment
import app.mapsearch.MapSearchProvider
import app.picker.PickerFragment
import app.picker.PickerFragmentVariant
import app.search3.PasswordRecoverFragment
import app.shared.TypedHelper
import app.shared.ViewRef
import profile.ProfileFragment
import ad.report.view.ReportImageFragment
import gallery.fragment.GalleryFragment
import com.google.android.gms.internal.measurement.s1_2
import owner.StoreOwner
import packing.PackedPair
import packing.PackedValue

// caseIndex selects which provider body runs for target.
internal class ProviderLambda(
    private val target: Any?,
    private val caseIndex: Int
) : Function0<Any?> {
    /**
     * Every branch returns from inside its block, so the when acts only as a switch. A target of
     * the wrong type for the chosen case throws ClassCastException.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            // ClearCredentialCallback.onClearFailure resumes its continuation with this exception
            // only while it is still active. Cases 0, 1 and 2 share the same message; only the
            // exception class and the receiver differ.
            0 -> {
                (target as ClearCredentialCallback).let {
                    // The exception's type is androidx.credentials.TYPE_CLEAR_CREDENTIAL_UNSUPPORTED_EXCEPTION.
                    it.onClearFailure(
                        ClearCredentialUnsupportedException(
                            "Your device doesn't support credential manager"
                        )
                    )
                }

                return Unit
            }

            // GetCredentialUnsupportedException is a GetCredentialException, so the cast inside
            // GetCredentialCallback.onClearFailure passes.
            1 -> {
                (target as GetCredentialCallback).let {
                    it.onClearFailure(
                        GetCredentialUnsupportedException(
                            "Your device doesn't support credential manager"
                        ))
                }

                return Unit
            }

            2 -> {
                (target as CacheHelper).onError(GetCredentialUnsupportedException(
                    "Your device doesn't support credential manager"
                ))

                return Unit
            }

            3 -> {

                // The provider's result is cast to a nullable ViewModelStoreOwner: a null result
                // passes through, and any other type throws.
                return (((target as MapSearchProvider)).invoke() as
                        ViewModelStoreOwner?)
            }

            4 -> {

                ((target as StoreOwner)).also {

                    return store.
                    Companion(
                            it, EmptyMaps)
                }
            }

            5 -> {

                // Casting to the nullable type lets a null target fall through to return null,
                // while a non-null target of another type throws ClassCastException. Cases 7, 9,
                // 11, 13, 15, 19, 21, 25, 27 and else follow the same pattern.
                target as (ReportImageFragment?) ?: return null

                return (target)
            }

            // The wrapped lambda can itself delegate, so a chain of ProviderLambdas unwinds until
            // a non-delegating case answers. A non-null answer that is not a ViewModelStoreOwner
            // makes the cast throw.
            6 -> {

                ((target as (ProviderLambda)))

                    .also{

                        // Delegating cases run another ProviderLambda and return its result as a
                        // nullable ViewModelStoreOwner.
                        return (it.invoke() as ViewModelStoreOwner?)
                    }
            }

            7 -> {

                target as (GalleryFragment?) ?: return null

                return (target)
            }

            8 -> {

                ((target as (ProviderLambda)))

                    .also{

                        return (it.invoke() as ViewModelStoreOwner?)
                    }
            }

            9 -> {

                target as (PasswordRecoverFragment?) ?: return null

                return (target)
            }

            10 -> {

                ((target as (ProviderLambda)))

                    .also{

                        return (it.invoke() as ViewModelStoreOwner?)
                    }
            }

            11 -> {

                target as (PickerFragmentVariant?) ?: return null

                return (target)
            }

            12 -> {

                ((target as (ProviderLambda)))

                    .also{

                        return (it.invoke() as ViewModelStoreOwner?)
                    }
            }

            13 -> {

                target as (PickerFragment?) ?: return null

                return (target)
            }

            14 -> {

                ((target as (ProviderLambda)))

                    .also{

                        return (it.invoke() as ViewModelStoreOwner?)
                    }
            }

            15 -> {

                target as (AnnotatedText?) ?: return null

                return (target)
            }

            16 -> {

                ((target as DismissEvent)).also {

                    return it.build()
                }
            }

            17 -> {

                ((target as HostActivity2)).also {

                    return ThresholdValue(it ,0f)
                }
            }

            18 -> {

                ((target as (PackedPair))).also {

                    // low and high are passed to s1_2.b in that order, and its result is wrapped
                    // unchanged as rawValue.
                    val longValue = s1_2.b(it.low, it.high)

                    return PackedValue(rawValue = longValue)
                }
            }

            19 -> {

                target as (ProfileFragment?) ?: return null

                return (target)
            }

            20 -> {

                ((target as (ProviderLambda)))

                    .also{

                        return (it.invoke() as ViewModelStoreOwner?)
                    }
            }

            21 -> {

                target as (RenveLioMapFragment?) ?: return null

                return (target)
            }

            22 -> {

                ((target as (ProviderLambda)))

                    .also{

                        return (it.invoke() as ViewModelStoreOwner?)
                    }
            }

            23 -> {

                ((target as (TypedHelper))).also {

                    // The helper's first element must be a View. Its context supplies the input
                    // method service, and a null service would make the non-null cast throw.
                    return (it.first as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                }
            }

            24 -> {

                ((target as (ViewRef)))

                    .also{

                        // The connection targets the referenced view. The false argument is
                        // BaseInputConnection's fullEditor flag, so the view is not treated as a
                        // full text editor.
                        it.view.also {

                                view ->

                            return BaseInputConnection(
                                view,
                                false)
                        }
                    }
            }

            25 -> {

                target as (AdsListContainerFragment?) ?: return null

                return (target)
            }

            26 -> {

                ((target as (ProviderLambda)))

                    .also{

                        return (it.invoke() as ViewModelStoreOwner?)
                    }
            }

            27 -> {

                target as (AdsListFragment?) ?: return null

                return (target)
            }

            28 -> {

                ((target as (ProviderLambda)))

                    .also{

                        return (it.invoke() as ViewModelStoreOwner?)
                    }
            }

            else -> {

                // Any caseIndex outside 0 to 28 lands here, including negative values, and is
                // treated as a CollectionsFragment lookup.
                target as (CollectionsFragment?) ?: return null

                return (target)
            }
        }
    }
}
