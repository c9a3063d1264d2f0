/*
 * Builds the home page header: it inflates its layout, decides a seasonal theme from a remote
 * flag, and picks a localized logo and tagline by building resource names from the current
 * language code. All of this runs once in the constructor, so a later change of flag or language
 * does not reach a header that is already built. The public setters only forward click listeners
 * to buttons inside the binding, so the host wires behaviour after construction.
 */
package it.mivenia.android.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.widget.AutoSizeableTextView
import com.airbnb.lottie.LottieDrawable
import app.ui.binding.HeaderHomePageBinding
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.R
import localization.CursorUtils
import app.usecase.AppServiceLocator
import logging.Logger
import remoteconfig.RemoteConfigFlagsProvider
import java.util.Locale

class HeaderHomePage
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
    ) : FrameLayout(context, attrs, 0) {
        internal val binding: HeaderHomePageBinding

        init {
            val inflater = LayoutInflater.from(context)
            // Inflated with attachToRoot false and then added by hand, so the layout's root
            // becomes this frame's only child before the binding reads its views.
            binding =
                HeaderHomePageBinding.bind(
                    inflater.inflate(R.layout.header_home_page, this, false)
                        .also { addView(it) }
                )

            val appFlagsProvider = AppServiceLocator.provider.appFlagsProvider
            // Construction relies on the remote config provider being a c_2, and its b member is
            // walked as a list just below.
            val chainedProvider = appFlagsProvider.remoteConfigProvider as c_2

            // Providers are queried in order, the first one holding the flag wins
            var christmasTheme: Boolean? = null
            // Each element is cast to RemoteConfigFlagsProvider and asked for the flag. A null
            // reply means that provider lacks it, and a warning is logged before the next one is
            // tried.
            for (flagsProvider in chainedProvider.b as List<*>) {
                flagsProvider as RemoteConfigFlagsProvider
                val value = flagsProvider.getBoolean("home_christmas_theme")
                if (value != null) {
                    Logger.d(
                        "ChainedRemoteConfigFlagsProvider",
                        "Getting \"home_christmas_theme\" value from provider ${flagsProvider.name}"
                    )
                    christmasTheme = value
                    break
                }
                Logger.w(
                    "ChainedRemoteConfigFlagsProvider",
                    "\"home_christmas_theme\" not found in provider ${flagsProvider.name}"
                )
            }
            // Still null when the list is empty or no element holds the flag.
            if (christmasTheme == null) {
                Logger.w(
                    "ChainedRemoteConfigFlagsProvider",
                    "\"home_christmas_theme\" not found on any provider, retrieving value from the default provider"
                )
            }

            // A missing flag means the plain theme.
            val showChristmasLogo = christmasTheme ?: false

            if (showChristmasLogo) {
                // The animation view is only touched in this branch, so in the plain theme it
                // keeps whatever visibility the layout gives it.
                binding.christmasLottie.apply {
                    visibility = View.VISIBLE
                    d(true)
                    setAnimation(R.raw.lottie_christmas_lights)
                    repeatCount = LottieDrawable.INFINITE
                    f()
                }

                // Example: language code "EN" becomes "en", so the lookup is for drawable
                // ic_christmas_logo_en. getIdentifier returns 0 when no such drawable exists, and
                // takeIf turns that 0 into null so the Italian logo is used.
                val langCode = CursorUtils.getLanguageCode().lowercase(Locale.ROOT)
                val resourceName = "ic_christmas_logo_$langCode"
                val imageRes =
                    context.resources.getIdentifier(resourceName, "drawable", context.packageName)
                        .takeIf { it != 0 } ?: R.drawable.ic_christmas_logo_it
                binding.logo.setImageResource(imageRes)
            } else {
                // Same lookup with the ic_logo_ prefix, again falling back to the Italian logo.
                val langCode = CursorUtils.getLanguageCode().lowercase(Locale.ROOT)
                val resourceName = "ic_logo_$langCode"
                val imageRes =
                    context.resources.getIdentifier(resourceName, "drawable", context.packageName)
                        .takeIf { it != 0 } ?: R.drawable.ic_logo_it
                binding.logo.setImageResource(imageRes)
            }

            // With autosize, the tagline shrinks uniformly between 12sp and 20sp in 1sp steps.
            // From O_MR1 the platform TextView method is called directly; older versions go
            // through AutoSizeableTextView, and the call is skipped if the view does not implement
            // it.
            if (AppServiceLocator.getConfig().isAutoSizeEnabled) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    binding.tagline.setAutoSizeTextTypeUniformWithConfiguration(
                        12,
                        20,
                        1,
                        TypedValue.COMPLEX_UNIT_SP
                    )
                } else {
                    (binding.tagline as? AutoSizeableTextView)
                        ?.setAutoSizeTextTypeUniformWithConfiguration(
                            12,
                            20,
                            1,
                            TypedValue.COMPLEX_UNIT_SP
                        )
                }
            } else {
                // Without autosize, the tagline spans the parent's width and wraps to its text
                // height. The cast requires the tagline to sit inside a RelativeLayout.
                val params = binding.tagline.layoutParams as RelativeLayout.LayoutParams

                params.width = RelativeLayout.LayoutParams.MATCH_PARENT
                params.height = RelativeLayout.LayoutParams.WRAP_CONTENT
                binding.tagline.layoutParams = params
            }

            // The tagline is resolved the same way as the logo, for example homepage_tagline_de,
            // and falls back to the Italian string.
            val langCode = CursorUtils.getLanguageCode().lowercase(Locale.ROOT)
            val taglineResourceName = "homepage_tagline_$langCode"
            val taglineId =
                context.resources.getIdentifier(taglineResourceName, "string", context.packageName)
                    .takeIf { it != 0 } ?: R.string.homepage_tagline_it

            // The string is read first so that an empty translation hides the tagline with GONE,
            // freeing its space instead of leaving a blank line.
            val taglineText = resources.getString(taglineId)

            if (taglineText.isEmpty()) {
                binding.tagline.visibility = View.GONE
            } else {
                binding.tagline.setText(taglineId)
            }
        }

        // Each of these setters replaces any earlier listener on its target view.
        fun setProfileClickListener(listener: OnClickListener) {
            binding.profileButton.setOnClickListener(listener)
        }

        fun setLoginClickListener(listener: OnClickListener) {
            binding.loginButton.setOnClickListener(listener)
        }

        fun setLanguageSelectionClickListener(listener: OnClickListener) {
            binding.languageSelectionButton.setOnClickListener(listener)
        }

        fun setCountrySelectionClickListener(listener: OnClickListener) {
            binding.countrySelectionButton.setOnClickListener(listener)
        }

        fun setOnSearchContainerClickListener(listener: OnClickListener) {
            binding.searchContainer.setOnClickListener(listener)
        }

        fun setOnTitleViewClickListener(listener: OnClickListener) {
            binding.titleView.setOnClickListener(listener)
        }
    }
