package app.filter

import android.content.Intent
import android.os.Bundle
import androidx.annotation.RequiresApi
import java.io.Serializable

/** The expandable multi-select data stored in the result arguments. */
@RequiresApi(34)
fun Bundle.getPackageFlags(): Serializable? =
    getSerializable("expandable_multi_select_data", Serializable::class.java)

/** The info picker's result stored in the intent. */
@RequiresApi(34)
fun Intent.getInfoPickerExtra(): Serializable? =
    getSerializableExtra("info_picker", Serializable::class.java)
