/*
 * Handles two toolbar clicks on a GalleryFragment. Kind 0 passes a back press to the activity's
 * dispatcher. Any other kind sends a report route for the image currently shown.
 */
package gallery;

import android.view.View;

import it.mivenia.android.ad.detail.domain.model.ImageTag;

import java.util.List;

import app.navigation.ReportImageAction;
import ad.detail2.AdInfo;
import flow.EventFlow;
import lists.ListUtils;

public final class ToolbarClickListener implements View.OnClickListener {
   public final int kind;
   public final GalleryFragment fragment;

   public ToolbarClickListener(GalleryFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      GalleryFragment fragment = this.fragment;
      switch(this.kind) {
      case 0: {
         GalleryFragmentFactory companion = GalleryFragment.Companion;
         fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
         return;
      }
      default: {
         GalleryFragmentFactory companion = GalleryFragment.Companion;
         // Reporting needs ad info, a current GalleryState and an item at the current position. If
         // any of them is missing, the click does nothing.
         GalleryViewModel2 viewModel = fragment.getViewModel();
         AdInfo adInfo = viewModel.getAdRepository();
         if (adInfo != null) {
            Object value = viewModel.getStateFlow().flow.getValue();
            // The state flow may hold a value that is not a GalleryState; such a value is treated
            // as no state.
            boolean isState = value instanceof GalleryState;
            String noTagId = null;
            GalleryState state;
            if (isState) {
               state = (GalleryState) value;
            } else {
               state = null;
            }
            if (state != null) {
               List items = state.items;
               int currentPosition = state.currentPosition;
               // The item at the current position is fetched with getOrNull, and a null result
               // skips the report.
               String item = (String) ListUtils.getOrNull(currentPosition, items);
               if (item != null) {
                  ImageTag tag = (ImageTag) ListUtils.getOrNull(currentPosition, state.tags);
                  // The tag at the same position supplies its id. With no tag there, the id sent
                  // is null.
                  viewModel.sendRoute(new ReportImageAction(adInfo, item, tag != null ? tag.getId() : noTagId));
               }
            }
         }
         return;
      }
      }
   }
}
