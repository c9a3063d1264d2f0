package app.extras

import android.content.Intent
import android.os.Bundle
import androidx.annotation.RequiresApi
import java.io.Serializable

/** The opening mode stored in the intent under "position". */
@RequiresApi(34)
fun Intent.getOpeningModeExtra(): Serializable? = getSerializableExtra("position", Serializable::class.java)

/** The multi-select data stored in the bundle. */
@RequiresApi(34)
fun Bundle.getSerializableMap(): Serializable? = getSerializable("multi_select_data", Serializable::class.java)
