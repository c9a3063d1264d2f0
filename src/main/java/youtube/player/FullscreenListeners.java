package youtube.player;

import android.view.View;

import app.view2.ViewBinder;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.CallbackWrapper;

/**
 * The fullscreen listeners registered on a YouTubePlayerView (with addFullscreenListener), as the
 * player's ViewBinder calls them: reset leaves fullscreen, bind enters it with the fullscreen view
 * and the exit callback.
 */
public final class FullscreenListeners {
    private FullscreenListeners() {
    }

    /** The listeners registered on [playerView] now, in the order they were added. */
    public static List<ViewBinder> of(YouTubePlayerView playerView) {
        List<?> registered = registeredListeners(playerView);
        List<ViewBinder> listeners = new ArrayList<>(registered.size());
        for (Object listener : registered) {
            if (listener instanceof ViewBinder) {
                listeners.add((ViewBinder) listener);
            } else {
                listeners.add(new ListenerBinder((FullscreenListener) listener));
            }
        }
        return listeners;
    }

    /**
     * The view keeps its listeners in a private list (fullscreenListeners) with no getter; it is
     * read here, and an empty list stands when it cannot be read.
     */
    private static List<?> registeredListeners(YouTubePlayerView playerView) {
        try {
            Field field = YouTubePlayerView.class.getDeclaredField("fullscreenListeners");
            field.setAccessible(true);
            Object value = field.get(playerView);
            return value instanceof List ? (List<?>) value : Collections.emptyList();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return Collections.emptyList();
        }
    }

    /** Calls one library fullscreen listener through the ViewBinder calls. */
    private static final class ListenerBinder implements ViewBinder {
        private final FullscreenListener listener;

        ListenerBinder(FullscreenListener listener) {
            this.listener = listener;
        }

        @Override
        public void reset() {
            listener.onExitFullscreen();
        }

        @Override
        @SuppressWarnings("unchecked")
        public void bind(View view, CallbackWrapper exitFullscreen) {
            // The exit callback is the player's own (an ExitFullscreenCallback); any other wrapper
            // has nothing to run.
            Function0<Unit> exit = exitFullscreen instanceof Function0
                    ? (Function0<Unit>) exitFullscreen
                    : () -> Unit.INSTANCE;
            listener.onEnterFullscreen(view, exit);
        }
    }
}
