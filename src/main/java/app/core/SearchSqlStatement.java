/*
 * Supplies the SQL text for a set of cached statements over the worktag, contacts, User and Search
 * tables, with the kind code chosen at construction selecting the statement. Each string uses
 * positional ? placeholders, so arguments must be bound in the order they appear in the chosen
 * text.
 */
package app.core;

import persistence.AppDatabase;
import persistence.StatementCache;

public final class SearchSqlStatement extends StatementCache {
    public final int kind;

    public SearchSqlStatement(AppDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        // Any kind outside 0 to 12 gets the unconditional delete of every Search row. An
        // out-of-range code therefore empties the table rather than failing.
        switch (this.kind) {
            case 0:
                return "DELETE FROM worktag WHERE work_spec_id=?";
            case 1:
                return "DELETE FROM contacts WHERE user_id= ?";
            case 2:
                return "UPDATE User SET is_current = ? WHERE _id != ?";
            case 3:
                return "UPDATE Search SET totNewAds = 0, pushIds = null, notificationTimestamps = null, lastInteractionPushTimestamp = ?, has_local_changes = 1 WHERE remote_id = ?";
            case 4:
                // The totNewAds > 0 guard keeps the counter from going below zero. When totNewAds
                // is already 0, the row is left untouched, including its timestamp and change
                // flag.
                return "UPDATE Search SET totNewAds = totNewAds - 1, lastInteractionPushTimestamp = ?, has_local_changes = 1 WHERE remote_id = ? AND totNewAds > 0";
            case 5:
                return "UPDATE Search SET lastview_timestamp = ?, has_local_changes = 1 WHERE _id = ?";
            case 6:
                return "UPDATE Search SET status = 1, has_local_changes = 1 WHERE user_id = ? AND status = 2";
            case 7:
                return "DELETE FROM Search WHERE _id = ?";
            case 8:
                return "DELETE FROM Search WHERE user_id = ?";
            case 9:
                return "DELETE FROM Search WHERE user_id = ? AND status = 1";
            case 10:
                return "\n        UPDATE Search \n        SET status = 1, has_local_changes = 1 \n        WHERE _id <> ? AND filters_hash_code = ? AND user_id = ? AND status = ?\n        ";
            case 11:
                return "\n        UPDATE Search\n        SET status = 1, has_local_changes = 1\n        WHERE filters_hash_code = ? AND user_id = ? AND status = ?\n    ";
            case 12:
                // Only rows whose user_id is literally 1 are reassigned to the bound user id.
                return "UPDATE Search SET user_id = ? WHERE user_id = 1";
            default:
                return "DELETE FROM Search";
        }
    }
}
