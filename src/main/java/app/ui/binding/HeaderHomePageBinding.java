/*
 * Gathers the home page header's views into one object. bind looks up the required views by id in
 * a fixed order and throws a NullPointerException with the resource name of the first one absent.
 * Once all are found it hands them to the eleven-argument constructor. That constructor also looks
 * up the login text and avatar views without any check. It fills the alias fields (title,
 * countrySelection, languageSelection, button) from views already found, so an alias and its
 * original name point at one object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import it.mivenia.android.R;

/**
 * Binding of the header of the home page: logo, tagline, the search field and the country, language, login and profile buttons.
 */
public final class HeaderHomePageBinding implements ViewBinding {
    /**
     * Plain View with no cast, so bind accepts a root of any type.
     */
    private final View rootView;

    public final ImageView logo;

    public final TextView tagline;

    public final View titleView;

    public final View searchContainer;

    public final View countrySelectionButton;

    public final View languageSelectionButton;

    public final View loginButton;

    public final View profileButton;

    public final LottieAnimationView christmasLottie;

    /** The line beside the country button, shown and hidden with it. */
    public final View countrySelectionDivider;

    /** The country button, which shows the current country's label; the same view as {@link #countrySelectionButton}. */
    public final TextView countrySelection;

    /** The language button, which shows the current language; the same view as {@link #languageSelectionButton}. */
    public final TextView languageSelection;

    /** The tagline under the logo, which fades out with it as the header collapses; the same view as {@link #tagline}. */
    public final TextView title;

    /**
     * The search button, which moves up into the collapsed bar; the same view as
     * {@link #searchContainer}, or null when the layout's search container is not a button.
     */
    public final MaterialButton button;

    /** The login invitation, shown to a signed-out user; null when the layout lacks it. */
    public final TextView loginText;

    /** The avatar of a signed-in user: its image, or the initials over it. */
    public final View avatarLayout;

    /**
     * Looked up by the constructor without a check; null when the layout has no view with that id,
     * and the same holds for initialsText below.
     */
    public final ImageView avatarImage;

    public final TextView initialsText;

    private HeaderHomePageBinding(View rootView, ImageView logo, TextView tagline, View titleView,
            View searchContainer, View countrySelectionButton, View languageSelectionButton,
            View loginButton, View profileButton, LottieAnimationView christmasLottie) {
        this.rootView = rootView;
        this.logo = logo;
        this.tagline = tagline;
        this.titleView = titleView;
        this.searchContainer = searchContainer;
        this.countrySelectionButton = countrySelectionButton;
        this.languageSelectionButton = languageSelectionButton;
        this.loginButton = loginButton;
        this.profileButton = profileButton;
        this.christmasLottie = christmasLottie;
        this.loginText = rootView.findViewById(R.id.login_text);
        this.avatarLayout = rootView.findViewById(R.id.avatar_layout);
        this.avatarImage = rootView.findViewById(R.id.avatar_image);
        this.initialsText = rootView.findViewById(R.id.initials_text);
        this.title = tagline;
        this.button = searchContainer instanceof MaterialButton ? (MaterialButton) searchContainer : null;
        this.countrySelectionDivider = null;
        this.countrySelection = countrySelectionButton instanceof TextView ? (TextView) countrySelectionButton : null;
        this.languageSelection = languageSelectionButton instanceof TextView ? (TextView) languageSelectionButton : null;
    }

    /**
     * Used by bind; takes the country and language buttons already typed as TextView and stores
     * each in both its View field and its TextView alias.
     */
    private HeaderHomePageBinding(View rootView, ImageView logo, TextView tagline, View titleView,
            View searchContainer, View countrySelectionDivider, TextView countrySelectionButton,
            TextView languageSelectionButton, View loginButton, View profileButton,
            LottieAnimationView christmasLottie) {
        this.rootView = rootView;
        this.logo = logo;
        this.tagline = tagline;
        this.titleView = titleView;
        this.searchContainer = searchContainer;
        this.countrySelectionButton = countrySelectionButton;
        this.languageSelectionButton = languageSelectionButton;
        this.loginButton = loginButton;
        this.profileButton = profileButton;
        this.christmasLottie = christmasLottie;
        // Unlike the views bind checks, these four lookups have no null test, so a header without
        // them still binds and callers must check these fields before use.
        this.loginText = rootView.findViewById(R.id.login_text);
        this.avatarLayout = rootView.findViewById(R.id.avatar_layout);
        this.avatarImage = rootView.findViewById(R.id.avatar_image);
        this.initialsText = rootView.findViewById(R.id.initials_text);
        // title and tagline are one object, so setting text or alpha through either shows on the
        // same view.
        this.title = tagline;
        // A search container of another type, such as a plain layout, leaves button null while
        // searchContainer still holds it.
        this.button = searchContainer instanceof MaterialButton ? (MaterialButton) searchContainer : null;
        this.countrySelectionDivider = countrySelectionDivider;
        this.countrySelection = countrySelectionButton;
        this.languageSelection = languageSelectionButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns only when every required view is present; the login text and avatar views are left
     * to the constructor.
     */
    public static HeaderHomePageBinding bind(View rootView) {
        // id is set before each lookup so the shared throw at the end names the view whose check
        // failed; for example, a missing profile button leaves id at the profile button's id.
        int id = 0;
        id = R.id.logo;
        ImageView logo = rootView.findViewById(id);
        if (logo != null) {
            id = R.id.tagline;
            TextView tagline = rootView.findViewById(id);
            if (tagline != null) {
                id = R.id.title_view;
                View titleView = rootView.findViewById(id);
                if (titleView != null) {
                    id = R.id.search_container;
                    View searchContainer = rootView.findViewById(id);
                    if (searchContainer != null) {
                        // The divider check throws at once instead of nesting like the rest, but
                        // with the same message, so a missing divider ends the same way as any
                        // other missing view.
                        id = R.id.country_selection_divider;
                        View countrySelectionDivider = rootView.findViewById(id);
                        if (countrySelectionDivider == null) {
                            String missingId = rootView.getResources().getResourceName(id);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                        }
                        id = R.id.country_selection_button;
                        // The assignment casts the found view to TextView, so a view of another
                        // type with this id throws ClassCastException, not the missing-view
                        // exception.
                        TextView countrySelectionButton = rootView.findViewById(id);
                        if (countrySelectionButton != null) {
                            id = R.id.language_selection_button;
                            TextView languageSelectionButton = rootView.findViewById(id);
                            if (languageSelectionButton != null) {
                                id = R.id.login_button;
                                View loginButton = rootView.findViewById(id);
                                if (loginButton != null) {
                                    id = R.id.profile_button;
                                    View profileButton = rootView.findViewById(id);
                                    if (profileButton != null) {
                                        // The Lottie view is required here, so a header layout
                                        // without it fails to bind.
                                        id = R.id.christmas_lottie;
                                        LottieAnimationView christmasLottie = rootView.findViewById(id);
                                        if (christmasLottie != null) {
                                            return new HeaderHomePageBinding(rootView, logo, tagline, titleView, searchContainer, countrySelectionDivider, countrySelectionButton, languageSelectionButton, loginButton, profileButton, christmasLottie);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
