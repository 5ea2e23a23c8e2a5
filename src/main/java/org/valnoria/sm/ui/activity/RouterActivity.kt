/*
 * Entry point for external links: it reads the incoming URI, picks a screen from its authority and
 * passes ids taken from the path, then finishes so it does not remain on the back stack. The
 * language and the selected category from the URI are saved to Prefs first, since the category
 * lookup uses the stored language. A missing URI, an unknown authority or missing content falls
 * back to the dashboard.
 */
package org.valnoria.sm.ui.activity

import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import javax.inject.Inject

import org.apache.commons.lang3.math.NumberUtils
import org.valnoria.mobile.log.LdsLogger
import org.valnoria.sm.App
import org.valnoria.sm.InternalIntents
import org.valnoria.sm.inject.Injector
import org.valnoria.sm.model.database.content.category.CategoryManager
import org.valnoria.sm.model.database.content.content.Content
import org.valnoria.sm.model.database.content.content.ContentManager
import org.valnoria.sm.model.database.content.language.LanguageManager
import org.valnoria.sm.model.prefs.Prefs

class RouterActivity : AppCompatActivity() {

    @Inject lateinit var categoryManager: CategoryManager
    @Inject lateinit var contentManager: ContentManager
    @Inject lateinit var languageManager: LanguageManager
    @Inject lateinit var log: LdsLogger
    @Inject lateinit var prefs: Prefs
    @Inject lateinit var internalIntents: InternalIntents

    /**
     * Injection runs in init, before onCreate, so every lateinit field is set when onCreate reads
     * it.
     */
    init {
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri: Uri? = intent?.data
        if (uri == null) {
            internalIntents.startDashboardActivity(this)
        } else {
            log.i(TAG, "Received external uri: $uri")
            // Must run before getCategoryId, which looks the category up under prefs.languageId.
            updateLanguage(uri)
            val categoryId: Long = getCategoryId(uri)
            val itemId: Long = getItemId(uri)
            // Authority is the URI host; for host quiz with path /2/10 the category segment is 2
            // and the second segment, 10, is used as the count.
            when (uri.authority) {
                HIGH_SCORES -> { startHighScoreActivity() }
                MEMORIZE -> { startMemorizeActivity(categoryId, itemId) }
                FLASHCARD -> { startFlashcardActivity(categoryId, itemId) }
                QUIZ -> { startQuizActivity(categoryId, itemId) }
                else -> {
                    log.e(TAG, "Invalid authority: ${uri.authority}")
                    internalIntents.startDashboardActivity(this)
                }
            }
        }
        // Runs in every branch, including the error fallbacks.
        finish()
    }

    private fun updateLanguage(uri: Uri) {
        // An absent or unknown language code leaves the stored language unchanged.
        uri.getQueryParameter(PARAM_LANG)?.let { lang ->
            languageManager.findByISO6393(lang)?.let { language ->
                prefs.languageId = language.id
            }
        }
    }

    private fun getCategoryId(uri: Uri): Long {
        var categoryId = -1L
        val pathSegments = uri.pathSegments
        // The first segment is passed as the category's sort value within the current language and
        // mapped to a real id, which is saved as the selected category when found.
        if (pathSegments.size >= CATEGORY_IDX + 1) {
            // A non-numeric segment still reaches the lookup as -1.
            val cid: Long = getLong(pathSegments[CATEGORY_IDX], -1)
            categoryId = categoryManager.findCategoryIdByLanguageAndSort(prefs.languageId, cid)
            if (categoryId != -1L) {
                prefs.selectedCategoryId = categoryId
            }
        }
        return categoryId
    }

    private fun getItemId(uri: Uri): Long {
        var itemId = -1L
        val pathSegments = uri.pathSegments
        if (pathSegments.size >= ITEM_IDX + 1) {
            // For memorize this is the item's sort value within the category; for flashcard and
            // quiz it is the requested count.
            itemId = getLong(pathSegments[ITEM_IDX], -1)
        }
        return itemId
    }

    private fun getLong(string: String, defaultVal: Long): Long {
        // Segments that are not plain whole numbers fall back to defaultVal.
        return if (NumberUtils.isCreatable(string)) NumberUtils.toLong(string, defaultVal) else defaultVal
    }

    private fun startHighScoreActivity() {
        internalIntents.startHighScoresActivity(this)
    }

    private fun startMemorizeActivity(categoryId: Long, itemId: Long) {
        val content: Content? = contentManager.findByCategoryIdAndSort(categoryId, itemId)
        if (content != null) {
            internalIntents.startMemorizeActivity(this, content)
        } else {
            log.e(TAG, "Couldn't find content with ids $categoryId: $itemId")
            internalIntents.startDashboardActivity(this)
        }
    }

    /**
     * Start FlashcardActivity with the given count, or 0 if the user doesn't
     * have enough cards.
     */
    private fun startFlashcardActivity(categoryId: Long, count: Long) {
        internalIntents.startFlashcardActivity(this, getCount(categoryId, count, FLASHCARD_MIN_ITEM_COUNT))
    }

    /**
     * Start QuizActivity with the given count, or 0 if the user doesn't have
     * enough cards.
     */
    private fun startQuizActivity(categoryId: Long, count: Long) {
        internalIntents.startQuizActivity(this, getCount(categoryId, count, QUIZ_MIN_ITEM_COUNT))
    }

    private fun getCount(categoryId: Long, targetCount: Long, minItems: Long): Int {
        val itemCount: Long = contentManager.findCountForCategory(categoryId)
        // Rounds the target to the nearest multiple of COUNT_INCREMENT, halves rounding up: 12
        // gives 2.4, so 10; 13 gives 2.6, so 15.
        val scaleFactor: Long = Math.round(targetCount.toDouble() / COUNT_INCREMENT.toDouble())
        var count = COUNT_INCREMENT * scaleFactor
        // Clamps to at least 5 and at most the category's item count: target 13 with 7 items gives
        // 7, and a target of -1 rounds to 0, then becomes 5.
        count = Math.min(Math.max(COUNT_INCREMENT, count), itemCount)
        // With 3 items the count is 3, enough for flashcards (minimum 1) while a quiz gets 0.
        return if (count < minItems) 0 else count.toInt()
    }

    companion object {

        const val MEMORIZE = "memorize"
        const val FLASHCARD = "flashcard"
        const val QUIZ = "quiz"
        const val HIGH_SCORES = "highscores"
        const val PARAM_LANG = "lang"

        /**
         * Positions of the category and item values among the URI path segments.
         */
        const val CATEGORY_IDX = 0
        const val ITEM_IDX = 1

        /**
         * Fewest items each mode accepts; below these getCount returns 0.
         */
        const val FLASHCARD_MIN_ITEM_COUNT = 1L
        const val QUIZ_MIN_ITEM_COUNT = 4L

        const val COUNT_INCREMENT: Long = 5
        val TAG: String = App.createTag(RouterActivity::class.java)
    }
}
