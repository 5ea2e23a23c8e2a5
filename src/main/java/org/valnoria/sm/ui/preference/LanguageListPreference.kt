/*
 * Shows string entry values but stores the chosen value as a long in shared preferences,
 * converting both ways.
 */
package org.valnoria.sm.ui.preference

import android.content.Context
import android.support.v7.preference.ListPreference
import android.util.AttributeSet

class LanguageListPreference : ListPreference {

    constructor(context: Context) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    // the language id is stored as a long, but the list preference works with strings
    override fun getPersistedString(defaultReturnValue: String?): String? {
        return if (shouldPersist()) {
            // Reads the stored long, defaulting to the parsed default or 1, and returns it as
            // text; a stored 3 yields "3".
            preferenceManager.sharedPreferences.getLong(key, if (defaultReturnValue != null) defaultReturnValue.toLong() else 1L).toString()

        } else defaultReturnValue
    }

    override fun persistString(value: String?): Boolean {
        // "4" is stored as 4L and null as 1L; text that is not a number makes toLong throw.
        return persistLong(if (value != null) value.toLong() else 1L)
    }
}
