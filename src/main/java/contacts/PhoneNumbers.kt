package contacts

import app.model.Phone

/** The number of this agency phone, as it is dialled. */
fun Phone.number(): String = num
