package app.filter

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import java.io.Serializable

/** Bundle reads through the typed getters of API 34. */
@RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
object BundleApi34 {

    /** The string map of a picker sheet, stored under "picker_data". */
    @JvmStatic
    fun getPickerData(args: Bundle): Serializable? = args.getSerializable("picker_data", Serializable::class.java)
}
