/*
 * TV variant of the license screen, with no toolbar. It binds the asset and library names from the
 * intent and, on first creation only, places the license fragment built from them into
 * aboutContainer.
 */
package org.valnoria.mobile.about

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem

import pocketknife.BindExtra
import pocketknife.PocketKnife

class AboutTvLicenseActivity : AppCompatActivity() {

    @BindExtra
    lateinit var tvAssetName: String

    @BindExtra
    lateinit var tvLibraryName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_tv_fragment)
        PocketKnife.bindExtras(this)

        if (savedInstanceState == null) {
            val frag = PocketKnifeAboutFragmentsBuilder().buildLicenseFragment(tvAssetName, tvLibraryName)
            supportFragmentManager.beginTransaction().replace(R.id.aboutContainer, frag).commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is handled as back and consumed; other items fall through to the default handling.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
