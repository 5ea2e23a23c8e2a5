/*
 * TV variant of the libraries screen, with no toolbar or up arrow set up. The two lists and the
 * defaults flag bound from the intent go straight to the libraries fragment in aboutContainer.
 */
package org.valnoria.mobile.about

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem

import pocketknife.BindExtra
import pocketknife.PocketKnife

class AboutTvLibrariesActivity : AppCompatActivity() {

    @BindExtra
    lateinit var tvCustomLibraries: ArrayList<Library>

    @BindExtra
    lateinit var tvCommonLibraries: ArrayList<CommonLibrary>

    @BindExtra
    var includeDefaults: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_tv_fragment)
        PocketKnife.bindExtras(this)

        // Skipped after recreation, when the restored fragment is already in the container; the
        // binding above still runs on every creation.
        if (savedInstanceState == null) {
            val frag = PocketKnifeAboutFragmentsBuilder().buildLibrariesFragment(tvCommonLibraries, tvCustomLibraries, includeDefaults)
            supportFragmentManager.beginTransaction().replace(R.id.aboutContainer, frag).commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return if (item?.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

}
