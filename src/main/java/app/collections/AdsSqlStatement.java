/*
 * Extends the statement cache with the SQL text for one of many deletes and updates. The text is
 * chosen by a mode number from 0 to 28, and any other number gives the run-attempt increment.
 * Callers bind the question-mark parameters in the order they appear in the text.
 */
package app.collections;

import persistence.AppDatabase;
import persistence.StatementCache;

public final class AdsSqlStatement extends StatementCache {
    public final int mode;

    public AdsSqlStatement(AppDatabase appDatabase, int mode) {
        super(appDatabase);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        switch (mode) {
            case 0:
                return "DELETE FROM RenveLioCollection";
            case 1:
                // Removes one ad link, with parameter 1 as the user id and parameter 2 as the ad
                // id. The surrounding newlines and spaces do not change the statement.
                return "\n            DELETE FROM RenveLioCollectionAdDetailCrossRef \n            WHERE user_id = ? AND adId = ?\n        ";
            case 2:
                return "DELETE FROM RenveLioCollectionAdDetailCrossRef";
            case 3:
                return "DELETE FROM RenveLioCollection WHERE collectionId = ?";
            case 4:
                return "UPDATE Version SET geo = ?";
            case 5:
                return "DELETE FROM Version";
            case 6:
                return "DELETE FROM AdDetail WHERE user_id = ?";
            case 7:
                // Moves every row held under user id 1 to the bound user id.
                return "UPDATE AdDetail SET user_id = ? WHERE user_id = 1";
            case 8:
                return "DELETE FROM AdDetail";
            case 9:
                // Returns the user's status-2 ads to status 1 and flags them as having local
                // changes.
                return "UPDATE AdDetail SET status = 1, has_local_changes = 1 WHERE user_id = ? AND status = 2 ";
            case 10:
                return "DELETE FROM AdDetail WHERE user_id = ? AND status = 1";
            case 11:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            case 12:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            case 13:
                return "DELETE from WorkProgress where work_spec_id=?";
            case 14:
                return "DELETE FROM WorkProgress";
            case 15:
                return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
            case 16:
                return "UPDATE workspec SET next_schedule_time_override=? WHERE id=?";
            case 17:
                // Sets the override to the largest long value, but only when the bound generation
                // still matches; a row with a different generation is left as it is.
                return "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)";
            case 18:
                return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
            case 19:
                // Resets the request time to -1 on every row whose state is not 2, 3 or 5.
                return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
            case 20:
                // Deletes a row in state 2, 3 or 5 only if no dependency names it as the
                // prerequisite of a row outside those states. A row that such a dependent still
                // needs is kept.
                return "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))";
            case 21:
                return "UPDATE workspec SET generation=generation+1 WHERE id=?";
            case 22:
                return "UPDATE workspec SET stop_reason=? WHERE id=?";
            case 23:
                return "DELETE FROM workspec WHERE id=?";
            case 24:
                return "UPDATE workspec SET state=? WHERE id=?";
            case 25:
                // SQLite evaluates the CASE against the row's old state. For example, a row in
                // state 1 gets stop reason 1, a row in state 0 gets -256, and both end in state 5.
                return "UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?";
            case 26:
                return "UPDATE workspec SET period_count=period_count+1 WHERE id=?";
            case 27:
                return "UPDATE workspec SET output=? WHERE id=?";
            case 28:
                return "UPDATE workspec SET last_enqueue_time=? WHERE id=?";
            // Every mode outside 0 to 28 lands here and adds one to the run attempt count for the
            // id.
            default:
                return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
        }
    }
}
