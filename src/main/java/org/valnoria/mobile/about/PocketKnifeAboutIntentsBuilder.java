/*
 * Implements AboutIntentsBuilder by making an explicit Intent for each target activity. Each
 * method addresses a new Intent with setClass, using the Context given to the constructor, then
 * stores every parameter as an extra under an EXTRA_ constant. The receiving activities must read
 * the same keys, and the phone and TV variants use different ones, for example
 * EXTRA_INCLUDE_DEFAULT versus EXTRA_INCLUDE_DEFAULTS.
 */
package org.valnoria.mobile.about;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

// SUPPRESS CHECKSTYLE ALL
@SuppressWarnings("unused")
public class PocketKnifeAboutIntentsBuilder implements AboutIntentsBuilder {

    public static final String EXTRA_TV_ASSET_NAME = "EXTRA_TV_ASSET_NAME";
    public static final String EXTRA_TV_LIBRARY_NAME = "EXTRA_TV_LIBRARY_NAME";
    public static final String EXTRA_TV_COMMON_LIBRARIES = "EXTRA_TV_COMMON_LIBRARIES";
    public static final String EXTRA_COMMON_LIBRARIES = "EXTRA_COMMON_LIBRARIES";
    public static final String EXTRA_TV_CUSTOM_LIBRARIES = "EXTRA_TV_CUSTOM_LIBRARIES";
    public static final String EXTRA_CUSTOM_LIBRARIES = "EXTRA_CUSTOM_LIBRARIES";
    public static final String EXTRA_INCLUDE_DEFAULT = "EXTRA_INCLUDE_DEFAULT";
    public static final String EXTRA_INCLUDE_DEFAULTS = "EXTRA_INCLUDE_DEFAULTS";
    public static final String EXTRA_ASSET_NAME = "EXTRA_ASSET_NAME";
    public static final String EXTRA_LIBRARY_NAME = "EXTRA_LIBRARY_NAME";
    public static final String EXTRA_URL = "EXTRA_URL";

    /**
     * Supplies the package for setClass in every build method; the builder holds this reference
     * for as long as the builder lives.
     */
    private final Context context;

    public PocketKnifeAboutIntentsBuilder(Context context) {
        this.context = context;
    }

    @Override
    public Intent buildLicenseTvActivity(String tvAssetName, String tvLibraryName) {
        Intent intent = new Intent();
        intent.setClass(context, AboutTvLicenseActivity.class);
        intent.putExtra(EXTRA_TV_ASSET_NAME, tvAssetName);
        intent.putExtra(EXTRA_TV_LIBRARY_NAME, tvLibraryName);
        return intent;
    }

    @Override
    public Intent buildLibraryActivity(ArrayList<CommonLibrary> commonLibraries, ArrayList<Library> customLibraries, boolean includeDefault) {
        Intent intent = new Intent();
        // Common libraries travel as a parcelable list, with each entry written as its ordinal.
        // Custom libraries go through putExtra's Serializable overload.
        intent.setClass(context, AboutLibrariesActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_COMMON_LIBRARIES, commonLibraries);
        intent.putExtra(EXTRA_CUSTOM_LIBRARIES, customLibraries);
        intent.putExtra(EXTRA_INCLUDE_DEFAULT, includeDefault);
        return intent;
    }

    @Override
    public Intent buildLicenseActivity(String assetName, String libraryName) {
        Intent intent = new Intent();
        intent.setClass(context, AboutLicenseActivity.class);
        intent.putExtra(EXTRA_ASSET_NAME, assetName);
        intent.putExtra(EXTRA_LIBRARY_NAME, libraryName);
        return intent;
    }

    @Override
    public Intent buildLibraryTvActivity(ArrayList<CommonLibrary> tvCommonLibraries, ArrayList<Library> tvCustomLibraries, boolean includeDefaults) {
        Intent intent = new Intent();
        intent.setClass(context, AboutTvLibrariesActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_TV_COMMON_LIBRARIES, tvCommonLibraries);
        intent.putExtra(EXTRA_TV_CUSTOM_LIBRARIES, tvCustomLibraries);
        // The TV path uses EXTRA_INCLUDE_DEFAULTS, not the phone path's EXTRA_INCLUDE_DEFAULT, so
        // AboutTvLibrariesActivity must read the plural key.
        intent.putExtra(EXTRA_INCLUDE_DEFAULTS, includeDefaults);
        return intent;
    }

    @Override
    public Intent buildTvWebviewActivity(String url) {
        Intent intent = new Intent();
        intent.setClass(context, AboutTvWebActivity.class);
        // The URL is passed as a plain string extra with no format check, and a null url is stored
        // as null.
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }
}
