/*
 * Holds the profile screen's views for the code that drives it. Unlike the layout bindings that
 * find their own views, it has no bind or inflate. The public constructor takes every view already
 * found and stores it unchanged, with no null or type checks, so the caller must pass the right
 * view in each position.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import it.mivenia.android.profile.widget.CountrySelectorView;
import it.mivenia.android.profile.widget.DarkModeSelectorView;
import it.mivenia.android.profile.widget.LanguageSelectorView;
import it.mivenia.android.profile.widget.LoginView;
import it.mivenia.android.profile.widget.ProfileSelectorView;
import it.mivenia.android.profile.widget.UserInfoView;

/**
 * Binding of the profile screen: the login and user info, the selectors, the options and the version.
 */
public final class ProfileBinding implements ViewBinding {
    /**
     * getRoot returns this CoordinatorLayout, the root the caller passed in.
     */
    private final CoordinatorLayout rootView;

    public final DarkModeSelectorView option1View;

    public final RecyclerView advertisementRecyclerView;

    public final TextView page2Info1;

    public final TextView page2Info2;

    public final LoginView loginView;

    /**
     * option2View, option3View and option4View are plain TextViews, unlike option1View, which is a
     * DarkModeSelectorView.
     */
    public final TextView option2View;

    public final CountrySelectorView countrySelectorView;

    public final ProfileSelectorView profileSelectorView;

    public final LanguageSelectorView languageSelectorView;

    public final FrameLayout mlView;

    public final MaterialButton btnSignout;

    /**
     * profileView and profileSelectorView share a type but are separate parameters; nothing here
     * requires them to be different views, or the same one.
     */
    public final ProfileSelectorView profileView;

    public final TextView option4View;

    public final TextView option3View;

    public final UserInfoView userInfoView;

    public final TextView tvVersion;

    public final RecyclerView xmlRecyclerView;

    /**
     * The eighteen parameters, the root and seventeen views, map one to one onto the fields in the
     * order listed. Two RecyclerViews and several TextViews share types, so swapped arguments
     * compile without error.
     */
    public ProfileBinding(CoordinatorLayout rootView, DarkModeSelectorView option1View,
            RecyclerView advertisementRecyclerView, TextView page2Info1, TextView page2Info2,
            LoginView loginView, TextView option2View, CountrySelectorView countrySelectorView,
            ProfileSelectorView profileSelectorView, LanguageSelectorView languageSelectorView,
            FrameLayout mlView, MaterialButton btnSignout, ProfileSelectorView profileView,
            TextView option4View, TextView option3View, UserInfoView userInfoView, TextView tvVersion,
            RecyclerView xmlRecyclerView) {
        this.rootView = rootView;
        this.option1View = option1View;
        this.advertisementRecyclerView = advertisementRecyclerView;
        this.page2Info1 = page2Info1;
        this.page2Info2 = page2Info2;
        this.loginView = loginView;
        this.option2View = option2View;
        this.countrySelectorView = countrySelectorView;
        this.profileSelectorView = profileSelectorView;
        this.languageSelectorView = languageSelectorView;
        this.mlView = mlView;
        this.btnSignout = btnSignout;
        this.profileView = profileView;
        this.option4View = option4View;
        this.option3View = option3View;
        this.userInfoView = userInfoView;
        this.tvVersion = tvVersion;
        this.xmlRecyclerView = xmlRecyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
