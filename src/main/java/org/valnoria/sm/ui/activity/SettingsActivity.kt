/*
 * Hosts the settings screen: onCreate makes the toolbar the action bar with an Up button and
 * attaches a SettingsFragment. Both the Up button and the system back key end in onBackPressed,
 * which opens DashboardActivity and finishes this activity.
 */
package org.valnoria.sm.ui.activity

import android.content.Intent
import android.os.Bundle
import android.support.v4.view.ViewCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import org.valnoria.sm.R
import org.valnoria.sm.ui.fragment.SettingsFragment

class SettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_settings)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        ViewCompat.setElevation(toolbar, resources.getDimension(R.dimen.toolbar_shadow))
        setSupportActionBar(toolbar)
        setTitle(R.string.pref_title)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }

        // After a configuration change, the fragment manager restores the existing
        // SettingsFragment. Adding it only when savedInstanceState is null avoids stacking a
        // second copy in the container.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.container, SettingsFragment(), SettingsFragment.TAG)
                    .commit()
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up is routed through onBackPressed, so it also lands on the dashboard. Returning
                // true marks the item as handled.
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Back always opens DashboardActivity instead of the default back behavior, and this activity
     * finishes itself.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, DashboardActivity::class.java))
        finish()
    }

}
