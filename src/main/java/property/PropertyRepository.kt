package property

import addetail.AdDetailDao
import android.content.ContentResolver
import app.di.Schedulers
import com.google.gson.Gson
import searchhistory.SearchHistoryRepository

/**
 * The ads (properties) stored on the device, read through [propertyDao]; changes are notified
 * through [contentResolver].
 */
class PropertyRepository(
    val propertyDao: AdDetailDao,
    val schedulers: Schedulers,
    val gson: Gson,
    val searchHistoryRepository: SearchHistoryRepository,
    val contentResolver: ContentResolver,
)
