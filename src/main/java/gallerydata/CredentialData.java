package gallerydata;

import java.util.Collection;
import java.util.Collections;

/**
 * What a gallery opens with: the items, their thumbnails, labels and tags (paired by index), the
 * item it opens on and the type of its items. With thumbnails disabled the gallery gets neither
 * thumbnails nor labels.
 */
public class CredentialData {
    public final Collection<?> items;
    public final Collection<?> thumbs;
    public final Collection<?> labels;
    public final Collection<?> tags;
    public final Integer startPosition;
    public final Integer itemType;
    public final boolean thumbsDisabled;

    public CredentialData(Collection<?> items, Collection<?> thumbs, Collection<?> labels, Collection<?> tags,
            int startPosition, int itemType, boolean thumbsDisabled) {
        this.items = items != null ? items : Collections.emptyList();
        this.thumbs = thumbs != null ? thumbs : Collections.emptyList();
        this.labels = labels != null ? labels : Collections.emptyList();
        this.tags = tags != null ? tags : Collections.emptyList();
        this.startPosition = startPosition;
        this.itemType = itemType;
        this.thumbsDisabled = thumbsDisabled;
    }

    /** A gallery that shows its thumbnails. */
    public CredentialData(Collection<?> items, Collection<?> thumbs, Collection<?> labels, Collection<?> tags,
            int startPosition, int itemType) {
        this(items, thumbs, labels, tags, startPosition, itemType, false);
    }
}
