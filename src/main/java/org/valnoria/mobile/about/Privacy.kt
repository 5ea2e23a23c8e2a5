package org.valnoria.mobile.about

import java.io.Serializable

/**
 * A Privacy Policy page: where it is and when it was last updated (0 when unknown).
 */
open class Privacy(val url: String, val updatedTimestamp: Long) : Serializable {
    class LdsPrivacy(updatedTimestamp: Long) : Privacy(URL, updatedTimestamp)

    companion object {
        const val URL = "https://assets.example/legal/privacy-policy"
    }
}
