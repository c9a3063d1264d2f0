/*
 * Turns a fragment whose view already exists into a ProfileBinding by looking up each required
 * child view by ID in a fixed order. The class is a Function1 so it can be passed around as a
 * callback, and its kind decides whether invoke does the lookup or just returns Unit. While the
 * lookups run, a single variable holds the ID being searched for, so a failure at any depth can
 * name the exact missing resource. INSTANCE is the shared kind-0 object.
 */
package profile

import app.ui.binding.ProfileBinding
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import it.mivenia.android.R
import it.mivenia.android.profile.widget.CountrySelectorView
import it.mivenia.android.profile.widget.DarkModeSelectorView
import it.mivenia.android.profile.widget.LanguageSelectorView
import it.mivenia.android.profile.widget.LoginView
import it.mivenia.android.profile.widget.ProfileSelectorView
import it.mivenia.android.profile.widget.UserInfoView

/**
 * kind picks what invoke does: 0 returns Unit without reading the argument, and any other value
 * runs the binding lookups.
 */
class ProfileBindingFactory(private val kind: Int) : Function1<Any, Any> {
    override fun invoke(any: Any): Any {
        // Kind 0 is a no-op callback; any other kind binds the fragment's view.
        if (kind == 0) {
            return Unit
        }
        // requireView throws IllegalStateException if the fragment has no view yet, and the casts
        // throw ClassCastException if the argument is not a Fragment or its root is not a
        // CoordinatorLayout, so this must run while the fragment's view exists.
        val view = (any as Fragment).requireView() as CoordinatorLayout
        // i is reassigned just before every lookup, so at the throw it always holds the ID of the
        // first view that came back null.
        var i = R.id.option1
        val option1View = ViewBindings.findChildViewById<DarkModeSelectorView>(view, R.id.option1)
        if (option1View != null) {
            i = R.id.profile_binding_factory_view
            // The scroll view is only checked for presence; it is neither kept nor passed to
            // ProfileBinding, but its absence still fails the whole binding.
            if (ViewBindings.findChildViewById<NestedScrollView>(view, R.id.profile_binding_factory_view) != null) {
                i = R.id.advertisement_recycler
                val advertisementRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.advertisement_recycler)
                if (advertisementRecyclerView != null) {
                    i = R.id.page2_info1
                    val page2Info1 = ViewBindings.findChildViewById<TextView>(view, R.id.page2_info1)
                    if (page2Info1 != null) {
                        i = R.id.page2_info2
                        val page2Info2 = ViewBindings.findChildViewById<TextView>(view, R.id.page2_info2)
                        if (page2Info2 != null) {
                            i = R.id.login
                            val loginView = ViewBindings.findChildViewById<LoginView>(view, R.id.login)
                            if (loginView != null) {
                                i = R.id.option2
                                val option2View = ViewBindings.findChildViewById<TextView>(view, R.id.option2)
                                if (option2View != null) {
                                    i = R.id.country_selector
                                    val countrySelectorView = ViewBindings.findChildViewById<CountrySelectorView>(view, R.id.country_selector)
                                    if (countrySelectorView != null) {
                                        i = R.id.profile_selector
                                        val profileSelectorView = ViewBindings.findChildViewById<ProfileSelectorView>(view, R.id.profile_selector)
                                        if (profileSelectorView != null) {
                                            i = R.id.language_selector
                                            val languageSelectorView = ViewBindings.findChildViewById<LanguageSelectorView>(view, R.id.language_selector)
                                            if (languageSelectorView != null) {
                                                i = R.id.ml
                                                val mlView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.ml)
                                                if (mlView != null) {
                                                    i = R.id.btn_signout
                                                    val btnSignout = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_signout)
                                                    if (btnSignout != null) {
                                                        i = R.id.profile
                                                        // profile and profile_selector are separate IDs that
                                                        // both resolve to ProfileSelectorView, and both must
                                                        // be present in the layout.
                                                        val profileView = ViewBindings.findChildViewById<ProfileSelectorView>(view, R.id.profile)
                                                        if (profileView != null) {
                                                            i = R.id.option4
                                                            val option4View = ViewBindings.findChildViewById<TextView>(view, R.id.option4)
                                                            if (option4View != null) {
                                                                i = R.id.option3
                                                                val option3View = ViewBindings.findChildViewById<TextView>(view, R.id.option3)
                                                                if (option3View != null) {
                                                                    i = R.id.user_info
                                                                    val userInfoView = ViewBindings.findChildViewById<UserInfoView>(view, R.id.user_info)
                                                                    if (userInfoView != null) {
                                                                        i = R.id.tv_version
                                                                        val tvVersion = ViewBindings.findChildViewById<TextView>(view, R.id.tv_version)
                                                                        if (tvVersion != null) {
                                                                            i = R.id.xml_recycler
                                                                            val xmlRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.xml_recycler)
                                                                            if (xmlRecyclerView != null) {
                                                                                // Arguments follow the lookup order minus the scroll
                                                                                // view. Several share a type (TextView,
                                                                                // RecyclerView, ProfileSelectorView), so a
                                                                                // reordering that no longer matches ProfileBinding's
                                                                                // constructor would still compile but wire the wrong
                                                                                // views.
                                                                                return ProfileBinding(view, option1View, advertisementRecyclerView, page2Info1, page2Info2, loginView, option2View, countrySelectorView, profileSelectorView, languageSelectorView, mlView, btnSignout, profileView, option4View, option3View, userInfoView, tvVersion, xmlRecyclerView)
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, if page2_info2 is absent, i
        // was last set to R.id.page2_info2, so the message carries that resource's full name as
        // returned by getResourceName.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(i))
    }

    companion object {
        /**
         * Shared kind-0 instance: invoking it ignores its argument and returns Unit.
         */
        val INSTANCE = ProfileBindingFactory(0)
    }

}
