/*
 * Shows the acknowledgements screen. It sets the toolbar with an up arrow and binds three extras
 * from the launching intent. The two library lists and the flag then go to the libraries fragment
 * placed in aboutContainer.
 */
package org.valnoria.mobile.about

import android.os.Bundle
import android.support.v7.app.ActionBar
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.MenuItem

import pocketknife.BindExtra
import pocketknife.PocketKnife

class AboutLibrariesActivity : AppCompatActivity() {

    @BindExtra
    lateinit var commonLibraries: ArrayList<CommonLibrary>
    @BindExtra
    lateinit var customLibraries: ArrayList<Library>
    @BindExtra
    var includeDefault: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_fragment)
        // Binding has to run before the lateinit lists are read at the fragment step; otherwise
        // reading them throws. An intent missing any of the three keys makes the binding throw
        // here.
        PocketKnife.bindExtras(this)

        setSupportActionBar(findViewById<Toolbar>(R.id.aboutToolbar))
        val actionBar: ActionBar? = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.about_acknowledgements)

        // After recreation the fragment manager restores the fragment already in the container, so
        // it is only added on first creation.
        if (savedInstanceState == null) {
            val frag = PocketKnifeAboutFragmentsBuilder().buildLibrariesFragment(commonLibraries, customLibraries, includeDefault)
            supportFragmentManager.beginTransaction().replace(R.id.aboutContainer, frag).commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The up arrow is handled like the back button and the event is reported as consumed.
        return if (item?.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

}
