/*
 * Describes a library listed in the acknowledgements. Which constructor is used decides the
 * license fields: either license is set, or licenseName and licenseAssetName are set, and the
 * others stay null.
 */
package org.valnoria.mobile.about

import java.io.Serializable

class Library : Serializable, Comparable<Library> {

    val name: String
    val copyright: String
    val license: License?
    val licenseName: String?
    val licenseAssetName: String?

    constructor(name: String, copyright: String, license: License) {
        this.name = name
        this.copyright = copyright
        this.license = license
        this.licenseName = null
        this.licenseAssetName = null
    }

    constructor(name: String, copyright: String, licenseName: String, licenseAssetName: String) {
        this.name = name
        this.copyright = copyright
        this.license = null
        this.licenseName = licenseName
        this.licenseAssetName = licenseAssetName
    }

    /**
     * Sorting uses String.compareTo on name, so order is case-sensitive by character code: "B"
     * sorts before "a".
     */
    override fun compareTo(another: Library): Int {
        return this.name.compareTo(another.name)
    }
}
