package analytics.plugins2;

import analytics.system.Analytics;

import com.segment.analytics.kotlin.core.Settings;
import com.segment.analytics.kotlin.core.BaseEvent;

/**
 * Plugin taking part in the event-processing timeline; its type decides
 * where in the timeline it runs.
 */
public interface Plugin {
    PluginType getType();

    /**
     * Runs the plugin on one event and returns the event to hand on through the timeline.
     */
    BaseEvent execute(BaseEvent event);

    Analytics getCategory();

    void setCategory(Analytics analytics);

    void update(Settings settings, int type);
}
