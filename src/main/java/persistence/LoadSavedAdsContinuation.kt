package persistence

import androidx.room.DatabaseConfiguration
import androidx.room.RoomOpenHelper

/**
 * Opens the database: creates, validates and migrates its schema through [delegate], checking
 * the stored schema hash against [identityHash] (or [legacyHash] for old installs).
 */
class LoadSavedAdsContinuation(
    configuration: DatabaseConfiguration,
    delegate: RoomOpenHelper.Delegate,
    identityHash: String,
    legacyHash: String,
) : RoomOpenHelper(configuration, delegate, identityHash, legacyHash)
