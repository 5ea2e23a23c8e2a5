/*
 * Shows one library's license. The asset name and library name are bound from the intent and
 * passed to the license fragment placed in aboutContainer, under a toolbar with an up arrow.
 */
package org.valnoria.mobile.about

import android.os.Bundle
import android.support.v7.app.ActionBar
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.MenuItem

import pocketknife.BindExtra
import pocketknife.PocketKnife

class AboutLicenseActivity : AppCompatActivity() {

    @BindExtra
    lateinit var assetName: String

    @BindExtra
    lateinit var libraryName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_fragment)
        // Both lateinit names are read at the fragment step, so binding has to come first; an
        // intent lacking either key throws here.
        PocketKnife.bindExtras(this)

        setSupportActionBar(findViewById<Toolbar>(R.id.aboutToolbar))
        val actionBar: ActionBar? = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        if (savedInstanceState == null) {
            val frag = PocketKnifeAboutFragmentsBuilder().buildLicenseFragment(assetName, libraryName)
            supportFragmentManager.beginTransaction().replace(R.id.aboutContainer, frag).commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home in the toolbar acts as back and returns true; other items go to the default
        // handling.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
