/*
 * Launches the app's screens: each method builds an explicit Intent for one activity, attaches its
 * arguments as extras and starts it from the given Context. The single injected instance holds no
 * state, so calls can come in any order. Extra keys are plain string literals that the receiving
 * activity has to read under the same names.
 */
package org.valnoria.sm

import android.content.Context
import android.content.Intent

import javax.inject.Inject
import javax.inject.Singleton

import org.valnoria.sm.model.database.content.content.Content
import org.valnoria.sm.ui.activity.AboutActivity
import org.valnoria.sm.ui.activity.DashboardActivity
import org.valnoria.sm.ui.activity.EditContentListActivity
import org.valnoria.sm.ui.activity.FlashcardActivity
import org.valnoria.sm.ui.activity.HighScoresActivity
import org.valnoria.sm.ui.activity.MemorizeActivity
import org.valnoria.sm.ui.activity.QuizActivity
import org.valnoria.sm.ui.activity.ScriptureEditActivity

@Singleton
class InternalIntents @Inject
constructor() {

    fun startDashboardActivity(context: Context) {
        val intent = Intent(context, DashboardActivity::class.java).apply {
            // CLEAR_TASK only works together with NEW_TASK; the pair wipes the existing task so
            // the dashboard becomes its only activity, and NEW_TASK also lets a non-activity
            // Context start it.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        context.startActivity(intent)
    }

    fun startHighScoresActivity(context: Context) {
        val intent = Intent(context, HighScoresActivity::class.java)
        context.startActivity(intent)
    }

    fun startMemorizeActivity(context: Context) {
        val intent = Intent(context, MemorizeActivity::class.java)
        context.startActivity(intent)
    }

    fun startMemorizeActivity(context: Context, content: Content) {
        val intent = Intent(context, MemorizeActivity::class.java).apply {
            // This Content is from the content database; the edit screen reuses the same
            // EXTRA_CONTENT key with the userdata Content type.
            putExtra("EXTRA_CONTENT", content)
        }
        context.startActivity(intent)
    }

    fun startFlashcardActivity(context: Context, count: Int) {
        val intent = Intent(context, FlashcardActivity::class.java).apply {
            // RouterActivity passes 0 here when the category has too few items.
            putExtra("EXTRA_COUNT", count)
        }
        context.startActivity(intent)
    }

    fun startQuizActivity(context: Context, count: Int) {
        val intent = Intent(context, QuizActivity::class.java).apply {
            putExtra("EXTRA_COUNT", count)
        }
        context.startActivity(intent)
    }

    fun startAboutActivity(context: Context, viewType: AboutActivity.ViewType) {
        val intent = Intent(context, AboutActivity::class.java).apply {
            // viewType has to be Serializable or Parcelable for putExtra to accept it.
            putExtra("EXTRA_VIEW_TYPE", viewType)
        }
        context.startActivity(intent)
    }

    fun startEditContentListActivity(context: Context) {
        val intent = Intent(context, EditContentListActivity::class.java)
        context.startActivity(intent)
    }

    // Takes the userdata Content, not the content-database one used by startMemorizeActivity.
    fun startScriptureEditActivity(context: Context, content: org.valnoria.sm.model.database.userdata.content.Content) {
        val intent = Intent(context, ScriptureEditActivity::class.java).apply {
            putExtra("EXTRA_CONTENT", content)
        }
        context.startActivity(intent)
    }

    fun startScriptureEditActivity(context: Context, content: org.valnoria.sm.model.database.userdata.content.Content, fromShareEvent: Boolean) {
        val intent = Intent(context, ScriptureEditActivity::class.java).apply {
            putExtra("EXTRA_CONTENT", content)
            // The one-argument overload sends no such extra, so the receiver then sees whatever
            // default it reads with.
            putExtra("EXTRA_FROM_SHARE_EVENT", fromShareEvent)
        }
        context.startActivity(intent)
    }
}
