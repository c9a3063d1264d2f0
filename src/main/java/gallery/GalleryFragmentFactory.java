/*
 * Creates a GalleryFragment and stores the gallery data and ad info in its argument bundle under
 * seven fixed keys, copying each collection into an ArrayList.
 */
package gallery;

import java.util.ArrayList;
import java.util.Collection;

import ad.detail2.AdInfo;
import sensor.BundleUtils;
import gallerydata.CredentialData;
import kotlin.Pair;

public class GalleryFragmentFactory {
   public GalleryFragment newInstance(CredentialData data, AdInfo adInfo) {
      GalleryFragment fragment = new GalleryFragment();
      Collection items = data.items;
      ArrayList itemsList = new ArrayList<>(items);
      Pair itemsPair = new Pair<>("items_args", itemsList);
      ArrayList noLabels = null;
      boolean thumbsDisabled = data.thumbsDisabled;
      ArrayList thumbsList;
      // With thumbnails enabled, an empty thumbs collection falls back to the items. For example,
      // 3 items and no thumbs give 3 thumbnails. When thumbnails are disabled, both thumbs and
      // labels are stored as null.
      if (!thumbsDisabled) {
         Collection thumbs = data.thumbs;
         Collection source = !thumbs.isEmpty() ? thumbs : items;
         thumbsList = new ArrayList<>(source);
      } else {
         thumbsList = null;
      }
      Pair thumbsPair = new Pair<>("thumbs_args", thumbsList);
      // Labels follow the same switch: they are copied only while thumbnails are enabled,
      // otherwise null.
      ArrayList labelsList = !thumbsDisabled ? new ArrayList<>(data.labels) : noLabels;
      Pair[] pairs = new Pair[7];
      pairs[0] = itemsPair;
      pairs[1] = thumbsPair;
      pairs[2] = new Pair<>("image_labels_args", labelsList);
      Integer startPosition = data.startPosition;
      pairs[3] = new Pair<>("start_position_args", startPosition);
      Integer itemType = data.itemType;
      pairs[4] = new Pair<>("item_type_args", itemType);
      pairs[5] = new Pair<>("ad_info", adInfo);
      ArrayList tagsList = new ArrayList<>(data.tags);
      pairs[6] = new Pair<>("tags", tagsList);
      // BundleUtils.toBundle turns the seven key-value pairs into the fragment's arguments.
      fragment.setArguments(BundleUtils.toBundle(pairs));
      return fragment;
   }
}
