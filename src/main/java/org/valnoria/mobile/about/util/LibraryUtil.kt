/*
 * Builds one sorted list of libraries: each distinct common library is turned into a Library using
 * the application, then the custom libraries are appended and the whole list is sorted by
 * Library's natural order.
 */
package org.valnoria.mobile.about.util

import android.app.Application

import org.valnoria.mobile.about.CommonLibrary
import org.valnoria.mobile.about.Library

class LibraryUtil(val application: Application) {

    fun getLibraries(commonLibraries: List<CommonLibrary>, customLibraries: List<Library>): List<Library> {
        val libraries = mutableListOf<Library>()

        val uniqueLibraries = mutableSetOf<CommonLibrary>() // drops duplicate common libraries
        uniqueLibraries.addAll(commonLibraries)
        uniqueLibraries.forEach {
            val library = it.getLibrary(application)
            libraries.add(library)
        }

        // Custom libraries are added as given, so duplicates among them or with converted common
        // libraries are kept.
        libraries.addAll(customLibraries)
        libraries.sort()
        return libraries
    }
}
