/*
 * Implements AboutFragmentsBuilder by creating each fragment with its no-argument constructor,
 * filling a new Bundle with the parameters under the ARG_ constants and attaching it with
 * setArguments. The fragments must read their arguments back with these same constants, so a key
 * renamed here has to be renamed there too. No parameter is checked, so null strings, lists or
 * optional objects are stored as null values.
 */
package org.valnoria.mobile.about;

import android.os.Bundle;

import java.util.ArrayList;

// SUPPRESS CHECKSTYLE ALL
@SuppressWarnings("ConstantConditions")
public class PocketKnifeAboutFragmentsBuilder implements AboutFragmentsBuilder {

    public static final String ARG_COPYRIGHT = "ARG_COPYRIGHT";
    public static final String ARG_LOGO_RES_ID = "ARG_LOGO_RES_ID";
    public static final String ARG_PRIVACY = "ARG_PRIVACY";
    public static final String ARG_TERMS = "ARG_TERMS";
    public static final String ARG_ABOUT_COMMON_LIBRARIES = "ARG_ABOUT_COMMON_LIBRARIES";
    public static final String ARG_ABOUT_CUSTOM_LIBRARIES = "ARG_ABOUT_CUSTOM_LIBRARIES";
    public static final String ARG_INCLUDE_DEFAULT_LIBRARIES = "ARG_INCLUDE_DEFAULT_LIBRARIES";
    /**
     * The library fragment uses its own keys, separate from the about fragment's ARG_ABOUT_* keys
     * and ARG_INCLUDE_DEFAULT_LIBRARIES, even though the values have the same types.
     */
    public static final String ARG_COMMON_LIBRARIES = "ARG_COMMON_LIBRARIES";
    public static final String ARG_CUSTOM_LIBRARIES = "ARG_CUSTOM_LIBRARIES";
    public static final String ARG_INCLUDE_DEFAULT = "ARG_INCLUDE_DEFAULT";
    public static final String ARG_LIBRARY_NAME = "ARG_LIBRARY_NAME";
    public static final String ARG_ASSET_NAME = "ARG_ASSET_NAME";

    @Override
    public AboutFragment buildAboutFragment(String copyright, int logoResId, Privacy privacy, Terms terms, ArrayList<CommonLibrary> aboutCommonLibraries, ArrayList<Library> aboutCustomLibraries, boolean includeDefaultLibraries) {
        AboutFragment aboutFragment = new AboutFragment();
        Bundle args = new Bundle();

        args.putString(ARG_COPYRIGHT, copyright);
        args.putInt(ARG_LOGO_RES_ID, logoResId);
        // Privacy and Terms go in as Serializable, which the compiler accepts only if both types
        // implement that interface. A null value for either optional object is stored as-is.
        args.putSerializable(ARG_PRIVACY, privacy);
        args.putSerializable(ARG_TERMS, terms);
        args.putParcelableArrayList(ARG_ABOUT_COMMON_LIBRARIES, aboutCommonLibraries);
        // Custom libraries are stored as a Serializable ArrayList, unlike the common libraries
        // above, which go in as a parcelable list.
        args.putSerializable(ARG_ABOUT_CUSTOM_LIBRARIES, aboutCustomLibraries);
        args.putBoolean(ARG_INCLUDE_DEFAULT_LIBRARIES, includeDefaultLibraries);

        aboutFragment.setArguments(args);

        return aboutFragment;
    }

    @Override
    public LibrariesFragment buildLibrariesFragment(ArrayList<CommonLibrary> commonLibraries, ArrayList<Library> customLibraries, boolean includeDefault) {
        LibrariesFragment librariesFragment = new LibrariesFragment();
        Bundle args = new Bundle();

        args.putParcelableArrayList(ARG_COMMON_LIBRARIES, commonLibraries);
        args.putSerializable(ARG_CUSTOM_LIBRARIES, customLibraries);
        args.putBoolean(ARG_INCLUDE_DEFAULT, includeDefault);

        librariesFragment.setArguments(args);
        return librariesFragment;
    }

    @Override
    public LicenseFragment buildLicenseFragment(String assetName, String libraryName) {
        LicenseFragment licenseFragment = new LicenseFragment();
        Bundle args = new Bundle();

        args.putString(ARG_ASSET_NAME, assetName);
        args.putString(ARG_LIBRARY_NAME, libraryName);

        licenseFragment.setArguments(args);
        return licenseFragment;
    }
}
