/*
 * Header view that inflates a login layout into itself and routes taps on the login and close
 * buttons through one onClick. A listener setter registers this view as the button's click
 * listener only when it receives a non-null value. A login tap then calls the stored login
 * listener.
 */
package app.ui.controls

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import app.ui.binding.LayoutLoginTrustTipBinding
import colors.getBackgroundColor
import it.mivenia.android.R

class LoginHeaderView @JvmOverloads constructor(context: Context) :
    LinearLayout(context), android.view.View.OnClickListener {

    private val binding: LayoutLoginTrustTipBinding
    /**
     * Called on a login tap; null when no listener is set.
     */
    private var loginListener: DismissEvent? = null

    init {
        // The layout is inflated into this view, so binding must bind to this afterwards.
        LayoutInflater.from(context).inflate(R.layout.layout_login_trust_tip, this)
        binding = LayoutLoginTrustTipBinding.bind(this)
        val color = context.getBackgroundColor()
        setBackgroundColor(color)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        resources.getDimensionPixelSize(R.dimen.default_padding)
            .toInt()
            .also {
                setPadding(it, it, it, it)
            }
    }

    override fun onClick(v: View) {
        v.run {
            // Taps are told apart by the button's view id; the close button's branch runs nothing.
            when (id) {
                binding.loginButton.id -> loginListener?.invoke()
                binding.closeButton.id -> {
                }
            }
        }
    }

    fun setTitle(@StringRes res: Int) {
        binding.loginTitle.setText(res)
    }

    fun setOnLoginClickListener(listener: DismissEvent?) {
        loginListener = listener
        // Passing null also removes the button's click listener, so later taps do not reach
        // onClick.
        binding.loginButton.setOnClickListener(if (listener != null) this else null)
    }

    fun setOnCloseClickListener(listener: ListEmpty?) {
        // Only whether listener is null matters here; the close listener itself is not stored.
        binding.closeButton.setOnClickListener(if (listener != null) this else null)
    }
}
