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
import it.mivenia.android.profile.widget.CountrySelectorView
import it.mivenia.android.profile.widget.DarkModeSelectorView
import it.mivenia.android.profile.widget.LanguageSelectorView
import it.mivenia.android.profile.widget.LoginView
import it.mivenia.android.profile.widget.ProfileSelectorView
import it.mivenia.android.profile.widget.UserInfoView

/**
 * Acts as a one-argument callback whose behaviour depends on kind; with kind 0 it ignores its
 * argument, otherwise it expects a Fragment and returns a ProfileBinding.
 */
class ProfileBindingFactory(private val kind: Int) : Function1<Any, Any> {
    override fun invoke(any: Any): Any {
        // Kind 0 is a no-op callback; any other kind binds the fragment's view.
        if (kind == 0) {
            return Unit
        }
        // Throws ClassCastException if the argument is not a Fragment or its root view is not a
        // CoordinatorLayout, and IllegalStateException if the fragment has no view yet.
        val view = (any as Fragment).requireView() as CoordinatorLayout
        // Always holds the ID being looked up, so the exception at the end names the first
        // required child that was missing.
        var i = 2131427914
        val option1View = ViewBindings.findChildViewById<DarkModeSelectorView>(view, 2131427914)
        if (option1View != null) {
            i = 2131428517
            // This child must exist but is not passed to the binding, so it is only checked for
            // presence.
            if (ViewBindings.findChildViewById<NestedScrollView>(view, 2131428517) != null) {
                i = 2131428651
                val advertisementRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131428651)
                if (advertisementRecyclerView != null) {
                    i = 2131428652
                    val page2Info1 = ViewBindings.findChildViewById<TextView>(view, 2131428652)
                    if (page2Info1 != null) {
                        i = 2131428653
                        val page2Info2 = ViewBindings.findChildViewById<TextView>(view, 2131428653)
                        if (page2Info2 != null) {
                            i = 2131428654
                            val loginView = ViewBindings.findChildViewById<LoginView>(view, 2131428654)
                            if (loginView != null) {
                                i = 2131428655
                                val option2View = ViewBindings.findChildViewById<TextView>(view, 2131428655)
                                if (option2View != null) {
                                    i = 2131428657
                                    val countrySelectorView = ViewBindings.findChildViewById<CountrySelectorView>(view, 2131428657)
                                    if (countrySelectorView != null) {
                                        i = 2131428658
                                        val profileSelectorView = ViewBindings.findChildViewById<ProfileSelectorView>(view, 2131428658)
                                        if (profileSelectorView != null) {
                                            i = 2131428660
                                            val languageSelectorView = ViewBindings.findChildViewById<LanguageSelectorView>(view, 2131428660)
                                            if (languageSelectorView != null) {
                                                i = 2131428661
                                                val mlView = ViewBindings.findChildViewById<FrameLayout>(view, 2131428661)
                                                if (mlView != null) {
                                                    i = 2131428662
                                                    val btnSignout = ViewBindings.findChildViewById<MaterialButton>(view, 2131428662)
                                                    if (btnSignout != null) {
                                                        i = 2131428663
                                                        val profileView = ViewBindings.findChildViewById<ProfileSelectorView>(view, 2131428663)
                                                        if (profileView != null) {
                                                            i = 2131428665
                                                            val option4View = ViewBindings.findChildViewById<TextView>(view, 2131428665)
                                                            if (option4View != null) {
                                                                i = 2131428666
                                                                val option3View = ViewBindings.findChildViewById<TextView>(view, 2131428666)
                                                                if (option3View != null) {
                                                                    i = 2131428668
                                                                    val userInfoView = ViewBindings.findChildViewById<UserInfoView>(view, 2131428668)
                                                                    if (userInfoView != null) {
                                                                        i = 2131428670
                                                                        val tvVersion = ViewBindings.findChildViewById<TextView>(view, 2131428670)
                                                                        if (tvVersion != null) {
                                                                            i = 2131429213
                                                                            val xmlRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131429213)
                                                                            if (xmlRecyclerView != null) {
                                                                                // Every child above is required; the binding is
                                                                                // built only when all seventeen lookups succeed, and
                                                                                // arguments follow the constructor's order rather
                                                                                // than the lookup order.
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
        // Only reached when some lookup returned null; each ID is checked in a fixed order, so if
        // several children are absent only the first one in that order is reported.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(i))
    }

    companion object {
        /**
         * Shared instance with kind 0, so invoking it does nothing and returns Unit.
         */
        val INSTANCE = ProfileBindingFactory(0)
    }

}
