package org.valnoria.mobile.about

/**
 * The legal dates fetched by LegalDataLoader, and the preference keys they are kept under.
 */
class LegalData(val termsTimestamp: Long, val privacyTimestamp: Long, val copyrightYear: Long, val timestamp: Long) {
    companion object {
        const val KEY_LEGAL_LAST_CHECK = "about_legal_last_check"
        const val KEY_TERMS_TIMESTAMP = "about_terms_timestamp"
        const val KEY_PRIVACY_TIMESTAMP = "about_privacy_timestamp"
        const val KEY_COPYRIGHT = "about_copyright"
    }
}
