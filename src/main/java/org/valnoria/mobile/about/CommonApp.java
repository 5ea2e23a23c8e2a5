/*
 * Lists companion apps, each with a display-name string resource, an Android package name, a logo
 * drawable and an integer platform value. Entries built with three arguments delegate to the
 * four-argument constructor with a platform value of 0. getName resolves the string through a
 * Context on each call, while the other getters return the stored values.
 */
package org.valnoria.mobile.about;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

// SUPPRESS CHECKSTYLE ALL
public enum CommonApp {
    BIBLE_VIDEOS(R.string.about_bible_videos, "org.valnoria.biblevideos", R.drawable.ic_other_apps_bible_videos, 1),
    BOOK_OF_MORMON(R.string.about_bom, "org.valnoria.bom", R.drawable.ic_other_apps_bm),
    GOSPEL_LIBRARY(R.string.about_gospel_library, "org.valnoria.ldssa", R.drawable.ic_other_apps_gl, 2),
    LDS_MUSIC(R.string.about_lds_music, "org.valnoria.ldsmusic", R.drawable.ic_other_apps_music, 2),
    LDS_TOOLS(R.string.about_lds_tools, "org.valnoria.ldstools", R.drawable.ic_other_apps_lds_tools),
    LDS_YOUTH(R.string.about_lds_youth, "org.valnoria.yth", R.drawable.ic_other_apps_youth, 3),
    MORMON_CHANNEL(R.string.about_mormon_channel, "org.valnoria.mormonchannel.client.android", R.drawable.ic_other_apps_mc, 3),
    MO_TAB_CHOIR(R.string.about_mo_tab_choir, "org.valnoria.motab", R.drawable.ic_other_apps_motab, 2),
    DOCTRINAL_MASTERY(R.string.about_doctrinal_mastery, "org.valnoria.sm", R.drawable.ic_other_apps_sm),
    FS_MEMORIES(R.string.about_family_search_memories, "org.familysearch.mobile.memories", R.drawable.ic_other_apps_fs_mem),
    FS_TREE(R.string.about_family_search_tree, "org.familysearch.mobile", R.drawable.ic_other_apps_fs_tree);

    @StringRes private final int name;
    private final String packageName;
    @DrawableRes private final int logo;
    /**
     * Set per constant. The shown code only stores and returns it, and gives 0 to every constant
     * declared without a fourth argument, for example BOOK_OF_MORMON.
     */
    private final int supportedPlatforms;

    CommonApp(@StringRes int name, String packageName, @DrawableRes int logo) {
        this(name, packageName, logo, 0);
    }

    CommonApp(@StringRes int name, String packageName, @DrawableRes int logo, int supportedPlatforms) {
        this.name = name;
        this.packageName = packageName;
        this.logo = logo;
        this.supportedPlatforms = supportedPlatforms;
    }

    /**
     * Looks the string up at call time, so the result follows the Context's current locale
     * configuration.
     */
    public String getName(Context context) {
        return context.getString(name);
    }

    public String getPackageName() {
        return packageName;
    }

    @DrawableRes
    public int getLogo() {
        return logo;
    }

    public int getSupportedPlatforms() {
        return supportedPlatforms;
    }
}
