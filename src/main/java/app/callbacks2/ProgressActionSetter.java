/*
 * Adds the accessibility set-progress action to a node's info when the node is enabled and its
 * config holds a set-progress entry. The action carries the entry's label.
 */
package app.callbacks2;

import kotlin.jvm.JvmStatic;

import nodeinfo.NodeInfo;
import nodeinfo.ActionInfo;
import scoring.ScoredItem;
import scoring.ScoreKey;
import scoring.ScoreKeys;
import scoring.ActionEntry;
import lookups.MapLookup;

public abstract class ProgressActionSetter {
   @JvmStatic
   public static final void addSetProgressAction(NodeInfo info, ScoredItem node) {
      if (GetAdsByUserContinuation.isEnabled(node)) {
         ScoreKey primary = ScoreKeys.PRIMARY;
         ScoreKey setProgress = ScoreKeys.SET_PROGRESS;
         // A missing entry means no action is added.
         ActionEntry entry = (ActionEntry)MapLookup.get(node.config, setProgress);
         if (entry != null) {
            info.addAction(new ActionInfo(android.R.id.accessibilityActionSetProgress, entry.label));
         }
      }

   }
}
