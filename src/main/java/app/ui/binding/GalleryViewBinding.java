package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import it.mivenia.android.R;

/**
 * Binding of the photo gallery: the pager of photos, the counter of the shown photo and the list of photos. The layout is a merge: its views are added to the gallery view, which is the root.
 */
public final class GalleryViewBinding implements ViewBinding {
    private final ViewGroup rootView;

    public final ViewPager2 viewPager;

    public final TextView galleryItemsCounter;

    public final RecyclerView galleryPhotoList;

    private GalleryViewBinding(ViewGroup rootView, ViewPager2 viewPager, TextView galleryItemsCounter,
            RecyclerView galleryPhotoList) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.galleryItemsCounter = galleryItemsCounter;
        this.galleryPhotoList = galleryPhotoList;
    }

    /** Same as {@link #viewPager}. */
    public ViewPager2 getPager() {
        return viewPager;
    }

    /** The strip of photos that the gallery hides while a photo is zoomed: {@link #galleryPhotoList}. */
    public RecyclerView getRootGroup() {
        return galleryPhotoList;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static GalleryViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.gallery_view, parent);
        return bind(parent);
    }

    public static GalleryViewBinding bind(View rootView) {
        int id = 0;
        id = R.id.view_pager;
        ViewPager2 viewPager = rootView.findViewById(id);
        if (viewPager != null) {
            id = R.id.gallery_items_counter;
            TextView galleryItemsCounter = rootView.findViewById(id);
            if (galleryItemsCounter != null) {
                id = R.id.gallery_photo_list;
                RecyclerView galleryPhotoList = rootView.findViewById(id);
                if (galleryPhotoList != null) {
                    return new GalleryViewBinding((ViewGroup) rootView, viewPager, galleryItemsCounter, galleryPhotoList);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
