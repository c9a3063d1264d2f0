package app.map.input

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants

/**
 * Typed reads of serializable values for API 33 and above, where the untyped
 * [Bundle.getSerializable] is deprecated.
 */
object SerializableCompat {

    /** Reads the player state saved under "player_status", or null when none was saved. */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @JvmStatic
    fun getPlayerState(bundle: Bundle): PlayerConstants.PlayerState? =
        bundle.getSerializable("player_status", PlayerConstants.PlayerState::class.java)
}
