/*
 * Shows a VirtualTourFragment inside the fragment container, built from a URL passed as the
 * "webview_url" intent extra. The fragment is added only on first creation. The binding is
 * inflated from LinearKindBinding.
 */
package it.mivenia.android.ad.detail.vtour.presentation

import android.os.Bundle
import android.view.LayoutInflater
import app.main.BaseBindingActivity
import app.ui.binding.LinearKindBinding
import it.mivenia.android.R
import tour.VirtualTourFragment

/**
 * Activity hosting the virtual tour web page.
 */
class VirtualTourActivity : BaseBindingActivity<LinearKindBinding>() {

    override fun init(savedInstanceState: Bundle?) {
        // A null state means a fresh start. After recreation the fragment manager restores the
        // existing fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            //load the fragment
            val transaction = supportFragmentManager.beginTransaction()
            // The URL extra is force-unwrapped, so launching without "webview_url" throws a
            // NullPointerException here.
            transaction.add(
                R.id.fragment_container,
                VirtualTourFragment.newInstance(intent.getStringExtra("webview_url")!!),
                null
            )
            transaction.commit()
        }
    }

    override fun setupObservers() {
        supportActionBar?.f()
    }

    @Suppress("ViewBindingWithIncludeTagUsage")
    override fun inflateBinding(layoutInflater: LayoutInflater): LinearKindBinding {
        return LinearKindBinding.inflate(layoutInflater)
    }

}
