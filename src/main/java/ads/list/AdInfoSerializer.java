package ads.list;

import app.collections.AdsButtonsHidden;
import app.collections.AdsUiState;

/**
 * The state the saved-collections screen of an ad starts in, before the first count arrives: no
 * collection buttons shown.
 */
public final class AdInfoSerializer {

    public static final AdsUiState INSTANCE = AdsButtonsHidden.INSTANCE;

    private AdInfoSerializer() {
    }
}
