/*
 * Declares, through pocketknife's @FragmentBuilder, the fragment factories for the about screen,
 * the library list and a single license text. PocketKnifeAboutFragmentsBuilder implements each one
 * by packing the parameters into the fragment's arguments under fixed keys.
 */
package org.valnoria.mobile.about;

import android.support.annotation.DrawableRes;

import java.util.ArrayList;

import javax.annotation.Nullable;

import pocketknife.FragmentBuilder;

// SUPPRESS CHECKSTYLE ALL
interface AboutFragmentsBuilder {

    @FragmentBuilder
    AboutFragment buildAboutFragment(String copyright,
                                     @DrawableRes int logoResId,
                                     @Nullable Privacy privacy,
                                     @Nullable Terms terms,
                                     ArrayList<CommonLibrary> aboutCommonLibraries,
                                     ArrayList<Library> aboutCustomLibraries,
                                     boolean includeDefaultLibraries);

    @FragmentBuilder
    LibrariesFragment buildLibrariesFragment(ArrayList<CommonLibrary> commonLibraries,
                                             ArrayList<Library> customLibraries,
                                             boolean includeDefault);

    /**
     * The asset name takes the form that License.assetName supplies, such as apache_v2.txt.
     */
    @FragmentBuilder
    LicenseFragment buildLicenseFragment(String assetName, String libraryName);
}
