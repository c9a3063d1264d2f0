/*
 * Bundles three deferred computations behind one Function0, and the kind set by each constructor
 * chooses which one invoke runs. Kind 0 builds a GalleryState from a view model. Kind 1 calls a
 * two-argument callback with a position and an image message. Kind 2 builds one child serial
 * descriptor per element. invoke casts source and payload to the types of the kind, so they must
 * match the constructor that set it.
 */
package gallery;

import it.mivenia.android.ad.detail.domain.model.ImageTag;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import chat.ImageMessage;
import kinds.KindConstants;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.descriptors.SerialDescriptor;

import lists.CollectionUtils;
import plugin.PluginSerialDescriptor;

public final class GalleryLambda implements Function0 {
   public final int kind;
   public final int value;
   public final Object source;
   public final Object payload;

   /**
    * Sets kind 2. value is the element count, source is the parent serial name, and payload is the
    * descriptor whose element names are read.
    */
   public GalleryLambda(int value, String source, PluginSerialDescriptor payload) {
      this.kind = 2;
      this.value = value;
      this.source = source;
      this.payload = payload;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0: {
         GalleryViewModel2 viewModel = (GalleryViewModel2) this.source;
         int galleryMode = viewModel.galleryMode;
         Object tags = viewModel.getTags();
         Object labels;
         // With tags present, the labels are the tags' own labels in tag order. With no tags, the
         // view model's separate label list is used.
         if (!((Collection) tags).isEmpty()) {
            ArrayList tagLabels = new ArrayList<>(CollectionUtils.collectionSizeOrDefault((Iterable) tags, 10));
            labels = tagLabels;
            Iterator iterator = ((Iterable) tags).iterator();
            while (iterator.hasNext()) {
               tagLabels.add(((ImageTag) iterator.next()).getLabel());
            }
         } else {
            labels = viewModel.getLabels();
         }
         int currentMode = viewModel.galleryMode;
         boolean isDefaultMode = currentMode == 0;
         // The overview is shown only when the repository has one, the mode is 0 and ad info is
         // present.
         boolean showOverview = viewModel.getRepository().hasOverview() && currentMode == 0 && viewModel.getAdRepository() != null;
         // galleryMode and currentMode are read from the same view model field.
         return new GalleryState((List) viewModel.getItems(), (List) this.payload, (List) labels, (List) tags, isDefaultMode, showOverview, this.value, galleryMode);
      }
      case 1: {
         // The stored int is boxed to Integer to match the Function2 signature.
         Integer position = this.value;
         ((Function2) this.source).invoke(position, (ImageMessage) this.payload);
         return Unit.INSTANCE;
      }
      default: {
         int count = this.value;
         SerialDescriptor[] descriptors = new SerialDescriptor[count];
         for (int i = 0; i < count; i++) {
            // Each child name joins the parent name and the element name with a dot, so parent "A"
            // and element "b" give "A.b". Each child gets an empty descriptor array, and a count
            // of 0 returns an empty array.
            descriptors[i] = io.sentry.config.a_2.h((String) this.source + "." + ((PluginSerialDescriptor) this.payload).elementNames[i], KindConstants.ENTRY_KIND,
                  new SerialDescriptor[0]);
         }
         return descriptors;
      }
      }
   }

   public GalleryLambda(GalleryViewModel2 source, List payload, int value) {
      this.kind = 0;
      this.source = source;
      this.payload = payload;
      this.value = value;
   }

   public GalleryLambda(Function2 source, int value, ImageMessage payload) {
      this.kind = 1;
      this.source = source;
      this.value = value;
      this.payload = payload;
   }
}
