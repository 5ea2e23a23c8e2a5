/*
 * Wraps one injected SharedPreferences store with typed getters and setters for the app's
 * settings: selected category, language, display modes, text scale, recording tip, user name,
 * analytics flag and a stored database version. Every method reads or writes through the
 * preferences field, so injection must fill it before any call. Setters use apply(), which updates
 * the in-memory values at once and writes to disk in the background. Enum settings are stored as
 * ordinals, and the default category is derived from the stored language.
 */
package org.valnoria.sm.model.prefs;

import android.content.SharedPreferences;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.sm.ui.fragment.FlashcardFragment;
import org.valnoria.sm.ui.fragment.MemorizeContentFragment;

/**
 * User preference wrapper
 */
@Singleton
final public class Prefs {

    /**
     * Public store name, reused below as the log tag.
     */
    public static final String SM_PREFS = "ScriptureMastery:Prefs";

    private static final String TAG = SM_PREFS;

    /**
     * Public so other code can read or watch the language key directly.
     */
    public static final String PREF_LANG_ID = "PREF_LANG_ID";

    /**
     * Fallback language id when none has been saved.
     */
    public static final long ENG_ID = 1L;
    /**
     * Added to the language-scaled base in getDefaultCategoryId.
     */
    public static final long BOOK_OF_MORMON_ID = 3L;

    private static final String SHOULD_SHOW_RECORDING_TIP_KEY = "ScriptureMastery:ShouldShowRecordingTip";
    private static final String USER_NAME_KEY = "ScriptureMastery:UserName";
    private static final String ENABLE_ANALYTICS_TRACKING_KEY = "Analytics:Enabled";
    private static final String PREF_LANG_SET = "PREF_LANG_SET";
    private static final String DATABASE_VERSION_KEY = "DATABASE_VERSION_KEY";
    private static final String SELECTED_CATEGORY_KEY = "SELECTED_CATEGORY_KEY";
    private static final String MEMORIZE_DISPLAY_MODE_KEY = "MEMORIZE_DISPLAY_MODE_KEY";
    private static final String FLASHCARD_DISPLAY_MODE_KEY = "FLASHCARD_DISPLAY_MODE_KEY";
    private static final String PREFS_MEMORIZE_TEXT_SCALE_FACTOR = "PREFS_MEMORIZE_TEXT_SCALE_FACTOR";

    /**
     * Left null by the constructor and set by Prefs_MembersInjector, so a Prefs built with new and
     * never injected fails on its first use.
     */
    @Inject
    public SharedPreferences preferences;

    @Inject
    public Prefs() {
        super();
    }

    /**
     * Removes every key in the store, so all getters fall back to their defaults: isLanguageSet
     * returns false and getLanguageId returns ENG_ID.
     */
    public void reset() {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Falls back to the derived default only when no category has been saved.
     */
    public long getSelectedCategoryId() {
        return preferences.getLong(SELECTED_CATEGORY_KEY, getDefaultCategoryId());
    }

    public void setSelectedCategoryId(long categoryId) {
        preferences.edit().putLong(SELECTED_CATEGORY_KEY, categoryId).apply();
    }

    /**
     * Category ids are encoded as language id times 1000 plus the book id. With the default
     * language ENG_ID (1) this gives 1 * 1000 + 3 = 1003, and with language 5 it gives 5003.
     */
    public long getDefaultCategoryId() {
        return getLanguageId() * 1000 + BOOK_OF_MORMON_ID;
    }

    /**
     * Defaults to true, so the tip shows until it is turned off with
     * setShowRecordingTipsAgain(false).
     */
    public boolean shouldShowRecordingTips() {
        return preferences.getBoolean(SHOULD_SHOW_RECORDING_TIP_KEY, true);
    }

    public void setShowRecordingTipsAgain(boolean show) {
        preferences.edit()
                .putBoolean(SHOULD_SHOW_RECORDING_TIP_KEY, show)
                .apply();
    }

    public String getUserName() {
        // Returns null when no name has been saved.
        return preferences.getString(USER_NAME_KEY, null);
    }

    public void setUserName(String userName) {
        preferences.edit()
                .putString(USER_NAME_KEY, userName)
                .apply();
    }

    public void saveAnalyticsEnabled(boolean enable) {
        preferences.edit()
                .putBoolean(ENABLE_ANALYTICS_TRACKING_KEY, enable)
                .apply();
    }

    /**
     * Analytics counts as on until saveAnalyticsEnabled(false) has been stored.
     */
    public boolean isAnalyticsEnabled() {
        return preferences.getBoolean(ENABLE_ANALYTICS_TRACKING_KEY, true);
    }

    /**
     * Zero means no version has been stored yet.
     */
    public int getDatabaseVersion() {
        return preferences.getInt(DATABASE_VERSION_KEY, 0);
    }

    public void setDatabaseVersion(int databaseVersion) {
        preferences.edit().putInt(DATABASE_VERSION_KEY, databaseVersion).apply();
    }

    /**
     * Maps the stored ordinal back through values(), so saved values depend on the declaration
     * order of MemorizeContentFragment.DisplayMode. Reordering or removing its constants changes
     * what earlier saves mean. FIRST is used when nothing is stored.
     */
    public MemorizeContentFragment.DisplayMode getDisplayMode() {
        return MemorizeContentFragment.DisplayMode.values()[preferences.getInt(MEMORIZE_DISPLAY_MODE_KEY, MemorizeContentFragment.DisplayMode.FIRST.ordinal())];
    }

    public void setDisplayMode(MemorizeContentFragment.DisplayMode displayMode) {
        preferences.edit().putInt(MEMORIZE_DISPLAY_MODE_KEY, displayMode.ordinal()).apply();
    }

    /**
     * Uses the same ordinal scheme as getDisplayMode, with PHRASE as the default.
     */
    public FlashcardFragment.DisplayMode getFlashcardDisplayMode() {
        return FlashcardFragment.DisplayMode.values()[preferences.getInt(FLASHCARD_DISPLAY_MODE_KEY, FlashcardFragment.DisplayMode.PHRASE.ordinal())];
    }

    public void setFlashcardDisplayMode(FlashcardFragment.DisplayMode displayMode) {
        preferences.edit().putInt(FLASHCARD_DISPLAY_MODE_KEY, displayMode.ordinal()).apply();
    }

    /**
     * Only setLanguageId sets this flag, and reset clears it.
     */
    public boolean isLanguageSet() {
        return preferences.getBoolean(PREF_LANG_SET, false);
    }

    public long getLanguageId() {
        return preferences.getLong(PREF_LANG_ID, ENG_ID);
    }

    /**
     * The flag and the id go into one editor so they are applied together. A new language changes
     * getDefaultCategoryId, but an already stored selected category is kept.
     */
    public void setLanguageId(long languageId) {

        // Save the language
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PREF_LANG_SET, true);
        editor.putLong(PREF_LANG_ID, languageId);
        editor.apply();
    }

    /**
     * A registered listener hears changes to any key in this store, including the removals made by
     * reset.
     */
    public void registerChangeListener(@Nonnull SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterChangeListener(@Nonnull SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * 1f, meaning unscaled text, is returned when nothing is stored.
     */
    public float getMemorizeTextScaleFactor() {
        return preferences.getFloat(PREFS_MEMORIZE_TEXT_SCALE_FACTOR, 1f);
    }

    public void setMemorizeTextScaleFactor(float factor) {
        preferences.edit().putFloat(PREFS_MEMORIZE_TEXT_SCALE_FACTOR, factor).apply();
    }
}
