package app.room.migration

import androidx.room.migration.Migration

/**
 * One step of the app database schema, from [startVersion] to [endVersion]; the app's migrations
 * extend it so they can be listed together in one array.
 */
abstract class SchemaMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion)
