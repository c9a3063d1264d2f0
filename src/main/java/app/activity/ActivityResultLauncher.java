/*
 * Abstract launcher whose launch2 takes an input and an AdRepository.
 */
package app.activity;

import app.media.adapters.AdRepository;

public abstract class ActivityResultLauncher {
    public abstract void launch2(Object obj, AdRepository adRepository);
}
