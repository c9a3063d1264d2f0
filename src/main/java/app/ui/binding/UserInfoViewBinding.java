package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.mivenia.android.R;

/**
 * Views of the signed-in user's header (layout user_info_view, a merge layout): the avatar with
 * the initials drawn over it, the name, the verification status and badge, and the placeholder
 * shown while the user is loading.
 */
public final class UserInfoViewBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView initialsText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ImageView verifiedBadge;
    @NonNull
    public final View placeholderView;

    private UserInfoViewBinding(@NonNull ViewGroup rootView, @NonNull ImageView avatarImage,
            @NonNull TextView initialsText, @NonNull TextView nameText, @NonNull TextView statusText,
            @NonNull ImageView verifiedBadge, @NonNull View placeholderView) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.initialsText = initialsText;
        this.nameText = nameText;
        this.statusText = statusText;
        this.verifiedBadge = verifiedBadge;
        this.placeholderView = placeholderView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the header into parent, which becomes its root; the parent is required because the
     * layout has no root of its own.
     */
    @NonNull
    public static UserInfoViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.user_info_view, parent);
        return bind(parent);
    }

    /**
     * Binds the header's views inside rootView; a missing view throws, naming its id.
     */
    @NonNull
    public static UserInfoViewBinding bind(@NonNull View rootView) {
        int id = R.id.avatar_image;
        ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
        if (avatarImage != null) {
            id = R.id.initials_text;
            TextView initialsText = ViewBindings.findChildViewById(rootView, id);
            if (initialsText != null) {
                id = R.id.name_text;
                TextView nameText = ViewBindings.findChildViewById(rootView, id);
                if (nameText != null) {
                    id = R.id.status_text;
                    TextView statusText = ViewBindings.findChildViewById(rootView, id);
                    if (statusText != null) {
                        id = R.id.verified_badge;
                        ImageView verifiedBadge = ViewBindings.findChildViewById(rootView, id);
                        if (verifiedBadge != null) {
                            id = R.id.placeholder_view;
                            View placeholderView = ViewBindings.findChildViewById(rootView, id);
                            if (placeholderView != null) {
                                return new UserInfoViewBinding((ViewGroup) rootView, avatarImage,
                                        initialsText, nameText, statusText, verifiedBadge, placeholderView);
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
