package contactrequest

import android.content.ContentResolver
import app.di.Schedulers
import com.google.gson.Gson
import contacts.ContactDao

/**
 * The contact requests sent to advertisers: stored through [contactRequestDao], with changes
 * notified through [contentResolver].
 */
class ContactRequestRepository(
    val contactRequestDao: ContactDao,
    val schedulers: Schedulers,
    val contentResolver: ContentResolver,
    val gson: Gson,
)
