/*
 * Binds the views of an inflated profile layout so the fragment can reach them as fields. The
 * static bind method looks up each required child of the root by resource id, in a fixed order,
 * and hands them to the private constructor. If any lookup comes back empty, missing throws and
 * names the id that was not found. The constructor also stores a second name for ten of the views;
 * each pair holds one and the same view object.
 */
package it.mivenia.android.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import it.mivenia.android.R;
import it.mivenia.android.profile.widget.CountrySelectorView;
import it.mivenia.android.profile.widget.DarkModeSelectorView;
import it.mivenia.android.profile.widget.LanguageSelectorView;
import it.mivenia.android.profile.widget.ProfileSelectorView;
import it.mivenia.android.profile.widget.UserInfoView;

/**
 * Views of the profile screen (fragment_profile). The settings rows are read under two names,
 * the button name the fragment binds clicks with and the selector name the state rendering uses;
 * both name the same view.
 */
public final class ProfileFragmentLayoutBinding implements ViewBinding {
    /**
     * The view bind was given; the children are looked up under it, and getRoot returns it.
     */
    public final View rootView;

    public final CountrySelectorView countrySelector;
    public final LanguageSelectorView languageSelector;
    public final DarkModeSelectorView darkModeSelector;
    public final ProfileSelectorView currencySelector;
    public final ProfileSelectorView measurementSelector;
    public final TextView syncButton;
    public final TextView privacyButton;
    public final TextView websiteButton;
    public final TextView webPageButton;
    public final TextView agencyServicesButton;
    public final UserInfoView userInfoView;
    public final MaterialButton logoutButton;
    public final TextView versionLabel;
    public final View loginButton;
    public final RecyclerView userSectionsList;
    public final RecyclerView homeSectionsList;
    public final FrameLayout payoffView;

    /** Same view as {@link #countrySelector}. */
    public final CountrySelectorView countryButton;
    /** Same view as {@link #languageSelector}. */
    public final LanguageSelectorView languageButton;
    /** Same view as {@link #currencySelector}. */
    public final ProfileSelectorView currencyButton;
    /** Same view as {@link #measurementSelector}. */
    public final ProfileSelectorView measureUnitButton;
    /** Same view as {@link #userInfoView}: tapping the user row opens the external profile page. */
    public final UserInfoView externalLinkButton;
    /** Same view as {@link #logoutButton}: what only a signed-in user is shown besides the user's row. */
    public final View userInfoContainer;
    /** Same view as {@link #userInfoView}. */
    public final UserInfoView userInfoHeader;
    /** Same view as {@link #versionLabel}: a clickable version opens the control centre. */
    public final TextView controlCenterButton;
    /** Same view as {@link #userSectionsList}. */
    public final RecyclerView sectionList;
    /** Same view as {@link #homeSectionsList}. */
    public final RecyclerView footerList;

    /**
     * Private, so bind is the only way to build an instance; bind has checked every view argument
     * except rootView to be non-null before calling it.
     */
    private ProfileFragmentLayoutBinding(View rootView, CountrySelectorView countrySelector,
            LanguageSelectorView languageSelector, DarkModeSelectorView darkModeSelector,
            ProfileSelectorView currencySelector, ProfileSelectorView measurementSelector,
            TextView syncButton, TextView privacyButton, TextView websiteButton, TextView webPageButton,
            TextView agencyServicesButton, UserInfoView userInfoView, MaterialButton logoutButton,
            TextView versionLabel, View loginButton, RecyclerView userSectionsList,
            RecyclerView homeSectionsList, FrameLayout payoffView) {
        this.rootView = rootView;
        this.countrySelector = countrySelector;
        this.languageSelector = languageSelector;
        this.darkModeSelector = darkModeSelector;
        this.currencySelector = currencySelector;
        this.measurementSelector = measurementSelector;
        this.syncButton = syncButton;
        this.privacyButton = privacyButton;
        this.websiteButton = websiteButton;
        this.webPageButton = webPageButton;
        this.agencyServicesButton = agencyServicesButton;
        this.userInfoView = userInfoView;
        this.logoutButton = logoutButton;
        this.versionLabel = versionLabel;
        this.loginButton = loginButton;
        this.userSectionsList = userSectionsList;
        this.homeSectionsList = homeSectionsList;
        this.payoffView = payoffView;
        // These second names reuse the constructor's parameters, so each pair holds the same
        // reference. Both externalLinkButton and userInfoHeader point at userInfoView. Renaming or
        // reordering parameters must keep each pair on one argument.
        this.countryButton = countrySelector;
        this.languageButton = languageSelector;
        this.currencyButton = currencySelector;
        this.measureUnitButton = measurementSelector;
        this.externalLinkButton = userInfoView;
        this.userInfoContainer = logoutButton;
        this.userInfoHeader = userInfoView;
        this.controlCenterButton = versionLabel;
        this.sectionList = userSectionsList;
        this.footerList = homeSectionsList;
    }

    /**
     * Returns the view passed to bind, not a view looked up inside it.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds the views of an inflated fragment_profile layout; the first missing view fails with
     * its resource name.
     */
    public static ProfileFragmentLayoutBinding bind(View rootView) {
        // The single id variable is overwritten before each lookup, so missing always receives the
        // id of the lookup that failed. Lookups run in this order and stop at the first empty one.
        // For example, if only R.id.tv_version is absent, the twelve lookups before it succeed and
        // the exception names tv_version.
        int id = R.id.country_selector;
        // The view's type is inferred from the variable it is assigned to. A view of another class
        // under this id fails with ClassCastException here, not through missing.
        CountrySelectorView countrySelector = ViewBindings.findChildViewById(rootView, id);
        // missing never returns normally. The return just ends bind at the first missing view, so
        // later lookups are skipped.
        if (countrySelector == null) return missing(rootView, id);
        id = R.id.language_selector;
        LanguageSelectorView languageSelector = ViewBindings.findChildViewById(rootView, id);
        if (languageSelector == null) return missing(rootView, id);
        id = R.id.option1;
        DarkModeSelectorView darkModeSelector = ViewBindings.findChildViewById(rootView, id);
        if (darkModeSelector == null) return missing(rootView, id);
        id = R.id.profile_selector;
        ProfileSelectorView currencySelector = ViewBindings.findChildViewById(rootView, id);
        if (currencySelector == null) return missing(rootView, id);
        id = R.id.profile;
        ProfileSelectorView measurementSelector = ViewBindings.findChildViewById(rootView, id);
        if (measurementSelector == null) return missing(rootView, id);
        id = R.id.option2;
        TextView syncButton = ViewBindings.findChildViewById(rootView, id);
        if (syncButton == null) return missing(rootView, id);
        id = R.id.option3;
        TextView privacyButton = ViewBindings.findChildViewById(rootView, id);
        if (privacyButton == null) return missing(rootView, id);
        id = R.id.page2_info1;
        TextView websiteButton = ViewBindings.findChildViewById(rootView, id);
        if (websiteButton == null) return missing(rootView, id);
        id = R.id.option4;
        TextView webPageButton = ViewBindings.findChildViewById(rootView, id);
        if (webPageButton == null) return missing(rootView, id);
        id = R.id.page2_info2;
        TextView agencyServicesButton = ViewBindings.findChildViewById(rootView, id);
        if (agencyServicesButton == null) return missing(rootView, id);
        id = R.id.user_info;
        UserInfoView userInfoView = ViewBindings.findChildViewById(rootView, id);
        if (userInfoView == null) return missing(rootView, id);
        id = R.id.btn_signout;
        MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
        if (logoutButton == null) return missing(rootView, id);
        id = R.id.tv_version;
        TextView versionLabel = ViewBindings.findChildViewById(rootView, id);
        if (versionLabel == null) return missing(rootView, id);
        // Declared as a plain View, so any view class found under R.id.profile_fragment_view is
        // accepted.
        id = R.id.profile_fragment_view;
        View loginButton = ViewBindings.findChildViewById(rootView, id);
        if (loginButton == null) return missing(rootView, id);
        id = R.id.advertisement_recycler;
        RecyclerView userSectionsList = ViewBindings.findChildViewById(rootView, id);
        if (userSectionsList == null) return missing(rootView, id);
        id = R.id.xml_recycler;
        RecyclerView homeSectionsList = ViewBindings.findChildViewById(rootView, id);
        if (homeSectionsList == null) return missing(rootView, id);
        id = R.id.ml;
        FrameLayout payoffView = ViewBindings.findChildViewById(rootView, id);
        if (payoffView == null) return missing(rootView, id);
        // Reached only after all seventeen lookups have found a view.
        return new ProfileFragmentLayoutBinding(rootView, countrySelector,
                languageSelector, darkModeSelector, currencySelector, measurementSelector, syncButton,
                privacyButton, websiteButton, webPageButton, agencyServicesButton, userInfoView,
                logoutButton, versionLabel, loginButton, userSectionsList, homeSectionsList, payoffView);
    }

    /**
     * Declared to return the binding so call sites can write return missing(...), but it always
     * throws a NullPointerException. getResourceName gives the "package:type/entry" form, for
     * example ending in ":id/tv_version". An id unknown to the resources makes it throw
     * Resources.NotFoundException instead.
     */
    private static ProfileFragmentLayoutBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
