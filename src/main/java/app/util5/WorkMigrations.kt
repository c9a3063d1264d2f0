/*
 * Exposes WorkManager's own Migration objects as fields, so they can be handed to a Room database
 * builder. This object has no migration for the steps 2 to 3, 5 to 6, 9 to 10, 10 to 11, 13 to 14
 * and 14 to 15. ContextMigration supplies 9 to 10.
 */
package app.util5

import androidx.room.migration.Migration
import androidx.work.impl.Migration_11_12
import androidx.work.impl.Migration_12_13
import androidx.work.impl.Migration_15_16
import androidx.work.impl.Migration_16_17
import androidx.work.impl.Migration_1_2
import androidx.work.impl.Migration_3_4
import androidx.work.impl.Migration_4_5
import androidx.work.impl.Migration_6_7
import androidx.work.impl.Migration_7_8
import androidx.work.impl.Migration_8_9

/**
 * The WorkManager database schema migrations that need no context, from WorkManager itself.
 */
object WorkMigrations {
    /**
     * Room picks a migration by its start and end versions.
     */
    @JvmField val migration1To2: Migration = Migration_1_2
    @JvmField val migration3To4: Migration = Migration_3_4
    @JvmField val migration4To5: Migration = Migration_4_5
    @JvmField val migration6To7: Migration = Migration_6_7
    @JvmField val migration7To8: Migration = Migration_7_8
    @JvmField val migration8To9: Migration = Migration_8_9
    @JvmField val migration11To12: Migration = Migration_11_12
    @JvmField val migration12To13: Migration = Migration_12_13
    @JvmField val migration15To16: Migration = Migration_15_16
    @JvmField val migration16To17: Migration = Migration_16_17
}
