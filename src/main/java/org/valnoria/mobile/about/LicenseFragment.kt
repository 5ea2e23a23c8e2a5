/*
 * Shows one library's license in a WebView. onCreateView inflates the layout, and
 * onActivityCreated binds the arguments, sets the activity title to the library name, and loads
 * the named file from the app's assets.
 */
package org.valnoria.mobile.about

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import pocketknife.BindArgument
import pocketknife.PocketKnife

class LicenseFragment : Fragment() {

    @BindArgument lateinit var assetName: String
    @BindArgument lateinit var libraryName: String

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.license_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This must run before libraryName and assetName are read, since they are lateinit and
        // would throw UninitializedPropertyAccessException otherwise.
        PocketKnife.bindArguments(this)

        activity.title = libraryName

        val aboutWebView = view.findViewById<WebView>(R.id.aboutWebView)
        aboutWebView.loadUrl(ASSET_URL_PREFIX + assetName)
    }

    companion object {

        private val ASSET_URL_PREFIX = "file:///android_asset/"
    }
}
