/*
 * Loads the URL bound from the launching intent into the about_web_view WebView; there is no
 * fragment or toolbar.
 */
package org.valnoria.mobile.about

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.webkit.WebView

import pocketknife.BindExtra
import pocketknife.PocketKnife

class AboutTvWebActivity : AppCompatActivity() {

    @BindExtra
    lateinit var url: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_tv_web_view)
        // Has to run before loadUrl, which reads the lateinit url.
        PocketKnife.bindExtras(this)

        val wv = findViewById<View>(R.id.about_web_view) as WebView
        wv.loadUrl(url)
    }
}
