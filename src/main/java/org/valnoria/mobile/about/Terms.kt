package org.valnoria.mobile.about

import java.io.Serializable

/**
 * A Terms of Use page: where it is and when it was last updated (0 when unknown).
 */
open class Terms(val url: String, val updatedTimestamp: Long) : Serializable {
    class LdsTerms(updatedTimestamp: Long) : Terms(URL, updatedTimestamp)

    companion object {
        const val URL = "https://assets.example/legal/terms-of-use"
    }
}
