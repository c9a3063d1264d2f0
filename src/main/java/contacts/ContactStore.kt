package contacts

import android.content.Context

/**
 * Local store of the contacts made with advertisers.
 */
class ContactStore(val context: Context)
