/*
 * Declares, through pocketknife's @IntentBuilder, one Intent factory per target activity: phone
 * and TV variants for the library list and for a license, plus a TV web view that takes a URL.
 * PocketKnifeAboutIntentsBuilder implements each one by addressing the named class and storing the
 * parameters as extras.
 */
package org.valnoria.mobile.about;

import android.content.Intent;

import java.util.ArrayList;

import pocketknife.IntentBuilder;

// SUPPRESS CHECKSTYLE ALL
interface AboutIntentsBuilder {

    @IntentBuilder(cls = AboutLibrariesActivity.class)
    Intent buildLibraryActivity(ArrayList<CommonLibrary> commonLibraries, ArrayList<Library> customLibraries, boolean includeDefault);

    @IntentBuilder(cls = AboutTvLibrariesActivity.class)
    Intent buildLibraryTvActivity(ArrayList<CommonLibrary> tvCommonLibraries, ArrayList<Library> tvCustomLibraries, boolean includeDefaults);

    @IntentBuilder(cls = AboutLicenseActivity.class)
    Intent buildLicenseActivity(String assetName, String libraryName);

    @IntentBuilder(cls = AboutTvLicenseActivity.class)
    Intent buildLicenseTvActivity(String tvAssetName, String tvLibraryName);

    @IntentBuilder(cls = AboutTvWebActivity.class)
    Intent buildTvWebviewActivity(String url);
}
