package app.advertiser

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.Fragment
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import it.mivenia.android.R

class PhoneActionHandler(private val context: Context) : TextActions {

    /** The phone actions of the screen [fragment]; its context is read now, so it must be attached. */
    constructor(fragment: Fragment) : this(fragment.requireContext())

    /**
     * Copies the number to the clipboard and shows a toast. The popup_clipboard string is used as
     * a format pattern with the number as its argument.
     */
    override fun onTextChanged(number: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.label_phone_number), number))
        val clipBoardText = context.getString(R.string.popup_clipboard)
        Toast.makeText(context, String.format(clipBoardText, number), Toast.LENGTH_LONG).show()
    }

    override fun onTextSubmitted(number: String) {
        // ACTION_DIAL only opens the dialer with the number filled in. It places no call, so no
        // call permission is needed.
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }

    /** A tap on a shown phone number: the dialer opens with it. */
    fun onPhoneNumberClick(number: String) = onTextSubmitted(number)

    /** A long press on a shown phone number: it is copied to the clipboard. */
    fun onPhoneNumberLongClick(number: String) = onTextChanged(number)

}
