/*
 * Shows a splash layout while it prepares the bundled content database, then opens the dashboard.
 * onStart subscribes to an observable that does its work on an io thread. It re-extracts the
 * content zip when the database file is missing or the stored version differs from the build's
 * version code, and it picks a starting language and category if none is set. It then pads the
 * work so the splash lasts at least one second. Results are delivered on the main thread, where
 * completion starts the dashboard; onStop cancels the subscription.
 */
package org.valnoria.sm.ui.activity

import android.app.Activity
import android.os.Bundle
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.valnoria.mobile.log.LdsLogger
import org.valnoria.mobile.util.LdsZipUtil
import org.valnoria.sm.App
import org.valnoria.sm.BuildConfig
import org.valnoria.sm.InternalIntents
import org.valnoria.sm.R
import org.valnoria.sm.inject.Injector
import org.valnoria.sm.model.database.DatabaseManager
import org.valnoria.sm.model.database.content.category.CategoryManager
import org.valnoria.sm.model.database.content.language.LanguageManager
import org.valnoria.sm.model.prefs.Prefs
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class StartupActivity : Activity() {

    @Inject lateinit var databaseManager: DatabaseManager
    @Inject lateinit var internalIntents: InternalIntents
    @Inject lateinit var log: LdsLogger
    @Inject lateinit var categoryManager: CategoryManager
    @Inject lateinit var languageManager: LanguageManager
    @Inject lateinit var prefs: Prefs
    @Inject lateinit var zipUtil: LdsZipUtil

    /**
     * clear(), unlike unsubscribe(), keeps the composite usable, so onStart can add a new
     * subscription after each onStop.
     */
    private val compositeSubscription = CompositeSubscription()

    init {
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        log.i(TAG, "====== STARTING SCRIPTURE MASTERY ======")

        setContentView(R.layout.startup)
    }

    override fun onStart() {
        super.onStart()

        val observable = getObservable()

        // The elapsed time logged here includes the splash padding. Only completion navigates: an
        // error is logged and the splash stays up.
        compositeSubscription.add(observable.subscribe(
                Action1<Long> { startTime ->
                    log.d(TAG, "Startup Time:" + (System.currentTimeMillis() - startTime) + " ms")
                },
                Action1<Throwable> { throwable -> log.e(TAG, "Exception: ", throwable) },
                Action0 { onComplete() }))
    }

    override fun onStop() {
        // Cancels delivery if the user leaves during startup, so onComplete does not fire.
        // Returning runs onStart again with a fresh observable.
        compositeSubscription.clear()
        super.onStop()
    }

    private fun getObservable(): Observable<Long> {
        // The start time is captured when getObservable runs, and subscribeOn keeps the doOnNext
        // work off the main thread.
        return Observable.just(System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .doOnNext(Action1<Long> { start ->
                    val dbFile = databaseManager.getDatabaseFile(application, "content")

                    // re-extract the bundled content when missing or when its version changed
                    if (!dbFile.exists() || BuildConfig.VERSION_CODE != prefs.getDatabaseVersion()) {

                        try {
                            databaseManager.closeAllAndReset()

                            // Extracts into the directory that holds dbFile, after
                            // closeAllAndReset has dropped the open database connections.
                            zipUtil.unZipAsset(BUNDLED_CONTENT, dbFile.parentFile.path)

                            // unZipAsset throws when the extraction fails, so the version is
                            // stored only after the unzip succeeds, and a failed extraction is
                            // retried on the next launch.
                            prefs.setDatabaseVersion(BuildConfig.VERSION_CODE)

                            // Language defaults are applied only on an extraction pass when none
                            // is set, so a content update keeps the user's choice.
                            if (!prefs.isLanguageSet) {
                                setLanguage()
                            }
                        } catch (e: Exception) {
                            // A failure is only logged: the splash padding still runs and the
                            // dashboard still opens.
                            log.e(TAG, "Failed to extract collection", e)
                        }

                    }

                    val totalTime = System.currentTimeMillis() - start

                    // Example: if extraction took 300 ms, the thread sleeps 700 ms; if it took
                    // 1500 ms, it does not sleep.
                    if (totalTime < SPLASH_SCREEN_DELAY) {
                        try {
                            Thread.sleep(SPLASH_SCREEN_DELAY - totalTime)
                        } catch (e: InterruptedException) {
                            /*do nothing*/
                        }

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun setLanguage() {
        val systemIso6393 = Locale.getDefault().isO3Language

        val language = languageManager.findByISO6393(systemIso6393)
        if (language != null) {
            prefs.setLanguageId(language.getId())
        } else {
            prefs.setLanguageId(1L)
        }

        // Reads back the language id just stored. A result of zero or less leaves the selected
        // category unchanged.
        val defaultCategoryId = categoryManager.findDefaultIdForLanguage(prefs.getLanguageId())
        if (defaultCategoryId > 0) {
            prefs.setSelectedCategoryId(defaultCategoryId)
        }
    }

    private fun onComplete() {
        internalIntents.startDashboardActivity(this)
        finish()
    }

    companion object {
        private val TAG = App.createTag(StartupActivity::class.java)
        private val SPLASH_SCREEN_DELAY = TimeUnit.SECONDS.toMillis(1)

        private var BUNDLED_CONTENT = "content.zip"
    }

}
