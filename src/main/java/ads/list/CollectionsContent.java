/*
 * Composable body that renders the select-ads-collection dialog with sample data. On each call
 * that is not skipped, it builds two collections and wraps them in a SelectAdsCollectionUiState.
 * It remembers three callbacks in the composer so they keep their identity across recompositions,
 * then passes everything to SelectAdsComponents.SelectAdsDialog.
 */
package ads.list;

import java.util.ArrayList;
import java.util.Date;

import agency.map.LambdaDispatch;
import common.StringConcat;
import androidx.compose.runtime.Composer;
import composer.ComposerCompanion;
import gms.auth.HashCombiner;
import immo.ui.IndexedLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import saved.ads.CollectionWithAdsCount;
import saved.ads.RenveLioCollection;

public final class CollectionsContent implements Function2 {
    public static final CollectionsContent INSTANCE = new CollectionsContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        int $changed = ((Number) changed).intValue();
        // When the low two bits of $changed equal 2 and the composer allows skipping, the earlier
        // output is kept and nothing is rebuilt.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            ArrayList collections = new ArrayList();
            // Builds exactly two sample entries. Each name is formatted from its index with the
            // Collection and name fragments, and each entry has an empty id, two fresh dates and
            // an ad count of 1.
            for (int i = 0; i < 2; i++) {
                String name = StringConcat.format(i, "Collection ", " name");
                RenveLioCollection collection = new RenveLioCollection("", name, new Date(), new Date());
                collections.add(new CollectionWithAdsCount(collection, 1));
            }
            SelectAdsCollectionUiState state = new SelectAdsCollectionUiState(100, collections);
            // The group start and end must stay paired, and the three remembered slots between
            // them must be read in the same order on every composition.
            $composer.startReplaceableGroup(1008000256);
            Object composableActionValue = $composer.rememberedValue();
            Object empty = ComposerCompanion.Empty;
            // On first composition the slot holds the Empty sentinel, so the lambda is created and
            // stored. Later passes get the stored instance back, and the next two slots work the
            // same way.
            if (composableActionValue == empty) {
                composableActionValue = new LambdaDispatch(25);
                $composer.updateRememberedValue(composableActionValue);
            }
            Function1 composableAction = (Function1) composableActionValue;
            Object executorValue = HashCombiner.remember($composer, false, 1008001562);
            if (executorValue == empty) {
                executorValue = new IndexedLambda(27);
                $composer.updateRememberedValue(executorValue);
            }
            Function0 executor = (Function0) executorValue;
            Object callbackValue = HashCombiner.remember($composer, false, 1008003034);
            if (callbackValue == empty) {
                callbackValue = new IndexedLambda(28);
                $composer.updateRememberedValue(callbackValue);
            }
            Function0 callback = (Function0) callbackValue;
            $composer.endReplaceableGroup();
            SelectAdsComponents.SelectAdsDialog(state, composableAction, executor, callback, $composer, 3504);
        }
        return Unit.INSTANCE;
    }
}
