/*
 * Builds the app's object graph from one AppModule and supplies it to the activities, fragments,
 * adapters, dialogs, widgets and loaders that pass themselves to an inject overload. Callers go
 * through builder(), set appModule and call build(); the private constructor then runs initialize,
 * which fills the provider and members-injector fields in dependency order. Providers wrapped in
 * DoubleCheck create their object on the first get() and hand back that same object afterwards, so
 * Prefs, the Bus, DatabaseManager and the table managers are shared by all injected targets. Each
 * inject overload forwards its argument to one members injector, which sets that object's fields
 * from these shared providers.
 */
package org.valnoria.sm.inject;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.dbtools.android.domain.config.DatabaseConfig;
import org.valnoria.mobile.analytics.LDSAnalytics;
import org.valnoria.mobile.inject.LDSMobileCommonsModule;
import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.log.LdsMobileLogger_Factory;
import org.valnoria.mobile.util.LdsFeedbackUtil;
import org.valnoria.mobile.util.LdsFeedbackUtil_Factory;
import org.valnoria.mobile.util.LdsStorageUtil;
import org.valnoria.mobile.util.LdsStorageUtil_Factory;
import org.valnoria.mobile.util.LdsZipUtil;
import org.valnoria.mobile.util.LdsZipUtil_Factory;
import org.valnoria.sm.App;
import org.valnoria.sm.InternalIntents;
import org.valnoria.sm.InternalIntents_Factory;
import org.valnoria.sm.loader.ContentCountLoader;
import org.valnoria.sm.loader.ContentCursorLoader;
import org.valnoria.sm.loader.QuizContentLoader;
import org.valnoria.sm.loader.ScoreLoader;
import org.valnoria.sm.model.database.DatabaseManager;
import org.valnoria.sm.model.database.DatabaseManager_Factory;
import org.valnoria.sm.model.database.content.category.CategoryManager;
import org.valnoria.sm.model.database.content.category.CategoryManager_Factory;
import org.valnoria.sm.model.database.content.language.LanguageManager;
import org.valnoria.sm.model.database.content.language.LanguageManager_Factory;
import org.valnoria.sm.model.database.userdata.content.ContentManager;
import org.valnoria.sm.model.database.userdata.content.ContentManager_Factory;
import org.valnoria.sm.model.database.userdata.memorizestate.MemorizeStateManager;
import org.valnoria.sm.model.database.userdata.memorizestate.MemorizeStateManager_Factory;
import org.valnoria.sm.model.database.userdata.score.ScoreManager;
import org.valnoria.sm.model.database.userdata.score.ScoreManager_Factory;
import org.valnoria.sm.model.prefs.Prefs;
import org.valnoria.sm.ui.activity.DashboardActivity;
import org.valnoria.sm.ui.activity.FlashcardActivity;
import org.valnoria.sm.ui.activity.HighScoresActivity;
import org.valnoria.sm.ui.activity.MemorizeActivity;
import org.valnoria.sm.ui.activity.QuizActivity;
import org.valnoria.sm.ui.activity.RouterActivity;
import org.valnoria.sm.ui.activity.ScriptureCreateActivity;
import org.valnoria.sm.ui.activity.ScriptureEditActivity;
import org.valnoria.sm.ui.activity.SingleFragmentActivity;
import org.valnoria.sm.ui.activity.StartupActivity;
import org.valnoria.sm.ui.adapter.CategorySpinnerAdapter;
import org.valnoria.sm.ui.adapter.EditContentListAdapter;
import org.valnoria.sm.ui.adapter.MemorizePagerAdapter;
import org.valnoria.sm.ui.dialog.ClearHighScoresDialog;
import org.valnoria.sm.ui.dialog.HighScoreDialogFragment;
import org.valnoria.sm.ui.dialog.RecordingTipsDialogFragment;
import org.valnoria.sm.ui.fragment.BaseListFragment;
import org.valnoria.sm.ui.fragment.ContentListFragment;
import org.valnoria.sm.ui.fragment.DashboardFragment;
import org.valnoria.sm.ui.fragment.EditContentListFragment;
import org.valnoria.sm.ui.fragment.FlashcardFragment;
import org.valnoria.sm.ui.fragment.HighScoresFragment;
import org.valnoria.sm.ui.fragment.MemorizeContentFragment;
import org.valnoria.sm.ui.fragment.MemorizePagerFragment;
import org.valnoria.sm.ui.fragment.QuizFragment;
import org.valnoria.sm.ui.fragment.SelectCountFragment;
import org.valnoria.sm.ui.fragment.SettingsFragment;
import org.valnoria.sm.ui.widget.NoContentLayout;
import org.valnoria.sm.ui.widget.QuizPage;
import org.valnoria.sm.util.AAU;
import org.valnoria.sm.util.FeedbackUtil;
import org.valnoria.sm.util.FeedbackUtil_Factory;
import org.valnoria.sm.util.GLUtil;

import pocketbus.Bus;

/**
 * Implements AppComponent; an instance can only come from Builder.build(), which refuses to run
 * without an AppModule.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Provider fields hold either a DoubleCheck wrapper, which keeps one instance for the
   * component's life, or a bare factory, whose module method runs again on each get().
   * MembersInjector fields set the fields of objects this component did not construct. All are
   * written once in initialize and only read afterwards.
   */
  private Provider<Application> provideApplicationProvider;
  private Provider<SharedPreferences> provideSharedPreferencesProvider;
  private MembersInjector<Prefs> prefsMembersInjector;
  private Provider<Prefs> prefsProvider;
  private MembersInjector<AAU> aAUMembersInjector;
  private Provider<AAU> aAUProvider;
  private Provider<LDSAnalytics> provideLDSAnalyticsProvider;
  private Provider<Bus> provideBusProvider;
  private Provider<LdsLogger> provideLdsLoggerProvider;
  private MembersInjector<App> appMembersInjector;
  private Provider<InternalIntents> internalIntentsProvider;
  private Provider<DatabaseConfig> provideDatabaseConfigProvider;
  private Provider<DatabaseManager> databaseManagerProvider;
  private Provider<ContentManager> contentManagerProvider;
  private MembersInjector<DashboardActivity> dashboardActivityMembersInjector;
  private MembersInjector<DashboardFragment> dashboardFragmentMembersInjector;
  private MembersInjector<MemorizeActivity> memorizeActivityMembersInjector;
  private Provider<GLUtil> gLUtilProvider;
  /**
   * Two distinct ContentManager types live here: this one from the content.content package, and
   * contentManagerProvider from userdata.content. Targets take one or the other, so check which
   * type a target declares before swapping providers.
   */
  private Provider<org.valnoria.sm.model.database.content.content.ContentManager> contentContentManagerProvider;
  private Provider<CategoryManager> categoryManagerProvider;
  private MembersInjector<ContentListFragment> contentListFragmentMembersInjector;
  private MembersInjector<EditContentListFragment> editContentListFragmentMembersInjector;
  private MembersInjector<BaseListFragment> baseListFragmentMembersInjector;
  private Provider<MemorizeStateManager> memorizeStateManagerProvider;
  private MembersInjector<MemorizeContentFragment> memorizeContentFragmentMembersInjector;
  private MembersInjector<MemorizePagerFragment> memorizePagerFragmentMembersInjector;
  private MembersInjector<NoContentLayout> noContentLayoutMembersInjector;
  private MembersInjector<FlashcardActivity> flashcardActivityMembersInjector;
  private MembersInjector<FlashcardFragment> flashcardFragmentMembersInjector;
  private MembersInjector<QuizActivity> quizActivityMembersInjector;
  private MembersInjector<QuizFragment> quizFragmentMembersInjector;
  private MembersInjector<HighScoresActivity> highScoresActivityMembersInjector;
  private Provider<ScoreManager> scoreManagerProvider;
  private MembersInjector<HighScoresFragment> highScoresFragmentMembersInjector;
  private MembersInjector<ScriptureCreateActivity> scriptureCreateActivityMembersInjector;
  private MembersInjector<ScriptureEditActivity> scriptureEditActivityMembersInjector;
  private Provider<AssetManager> provideAssetManagerProvider;
  private Provider<LdsZipUtil> ldsZipUtilProvider;
  private Provider<LanguageManager> languageManagerProvider;
  private MembersInjector<StartupActivity> startupActivityMembersInjector;
  private MembersInjector<CategorySpinnerAdapter> categorySpinnerAdapterMembersInjector;
  private MembersInjector<HighScoreDialogFragment> highScoreDialogFragmentMembersInjector;
  private MembersInjector<RecordingTipsDialogFragment> recordingTipsDialogFragmentMembersInjector;
  private MembersInjector<QuizPage> quizPageMembersInjector;
  private MembersInjector<ContentCountLoader> contentCountLoaderMembersInjector;
  private MembersInjector<ContentCursorLoader> contentCursorLoaderMembersInjector;
  private MembersInjector<ScoreLoader> scoreLoaderMembersInjector;
  private MembersInjector<QuizContentLoader> quizContentLoaderMembersInjector;
  private MembersInjector<SingleFragmentActivity> singleFragmentActivityMembersInjector;
  private Provider<LdsStorageUtil> ldsStorageUtilProvider;
  private Provider<LdsFeedbackUtil> ldsFeedbackUtilProvider;
  private Provider<FeedbackUtil> feedbackUtilProvider;
  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;
  private MembersInjector<SelectCountFragment> selectCountFragmentMembersInjector;
  private MembersInjector<RouterActivity> routerActivityMembersInjector;

  /**
   * Private, so Builder.build() is the only way in, and build() has already rejected a missing
   * AppModule; the assert only fires when JVM assertions are enabled.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call gives a fresh Builder, so two components built this way share no scoped instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /** This method initializes the injection modules. */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Scoped: application() and the consumers wired below receive the same Application object the
    // module supplies.
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));

    // Unscoped, so each get() goes back to the module's SharedPreferences method.
    this.provideSharedPreferencesProvider =
        AppModule_ProvideSharedPreferencesFactory.create(builder.appModule);

    // Prefs receives its SharedPreferences through field injection, so this injector has to exist
    // before the Prefs factory below is handed it.
    this.prefsMembersInjector =
        org.valnoria.sm.model.prefs.Prefs_MembersInjector.create(provideSharedPreferencesProvider);

    // One Prefs for the whole component; the factory is given prefsMembersInjector so the new
    // Prefs has its fields set when it is first built.
    this.prefsProvider =
        DoubleCheck.provider(
            org.valnoria.sm.model.prefs.Prefs_Factory.create(prefsMembersInjector));

    // AAU needs both Application and Prefs, so it is wired after both; its fields are set by this
    // injector rather than through its constructor.
    this.aAUMembersInjector =
        org.valnoria.sm.util.AAU_MembersInjector.create(provideApplicationProvider, prefsProvider);

    this.aAUProvider =
        DoubleCheck.provider(org.valnoria.sm.util.AAU_Factory.create(aAUMembersInjector));

    // Analytics depends on aAUProvider, so AAU must be assigned first. create() receives the
    // field's current value, and a field read before its own assignment is still null.
    this.provideLDSAnalyticsProvider =
        DoubleCheck.provider(
            AppModule_ProvideLDSAnalyticsFactory.create(
                builder.appModule, provideApplicationProvider, aAUProvider));

    // The Bus is scoped, so posts and subscriptions from every class that receives it go through
    // one instance.
    this.provideBusProvider =
        DoubleCheck.provider(AppModule_ProvideBusFactory.create(builder.appModule));

    // Unscoped: each get() calls the module's logger method again, passing it the provider from
    // LdsMobileLogger_Factory.
    this.provideLdsLoggerProvider =
        AppModule_ProvideLdsLoggerFactory.create(
            builder.appModule, LdsMobileLogger_Factory.create());

    // Sets the App's analytics, bus and logger fields when inject(App) runs; the analytics object,
    // and the AAU and Prefs behind it, are first built at that call if nothing needed them
    // earlier.
    this.appMembersInjector =
        org.valnoria.sm.App_MembersInjector.create(
            provideLDSAnalyticsProvider, provideBusProvider, provideLdsLoggerProvider);

    // InternalIntents takes no dependencies here and is scoped, so all targets share one.
    this.internalIntentsProvider =
        DoubleCheck.provider(InternalIntents_Factory.create());

    // Unscoped; the config is produced from the Application on each get().
    this.provideDatabaseConfigProvider =
        AppModule_ProvideDatabaseConfigFactory.create(builder.appModule, provideApplicationProvider);

    // DatabaseManager is scoped and takes nothing through fields (noOp injector); the six table
    // managers below all wrap this one instance.
    this.databaseManagerProvider =
        DoubleCheck.provider(
            DatabaseManager_Factory.create(
                MembersInjectors.<DatabaseManager>noOp(), provideDatabaseConfigProvider));

    // User-data ContentManager, shared by the activity injectors below and by
    // EditContentListFragment and ScriptureEditActivity.
    this.contentManagerProvider =
        DoubleCheck.provider(
            ContentManager_Factory.create(
                MembersInjectors.<ContentManager>noOp(), databaseManagerProvider));

    // DashboardActivity, MemorizeActivity, QuizActivity, HighScoresActivity and
    // SingleFragmentActivity all receive Prefs, Bus, InternalIntents and the user-data
    // ContentManager in this same order; FlashcardActivity adds CategoryManager.
    this.dashboardActivityMembersInjector =
        org.valnoria.sm.ui.activity.DashboardActivity_MembersInjector.create(
            prefsProvider,
            provideBusProvider,
            internalIntentsProvider,
            contentManagerProvider);

    this.dashboardFragmentMembersInjector =
        org.valnoria.sm.ui.fragment.DashboardFragment_MembersInjector.create(
            provideBusProvider, prefsProvider, internalIntentsProvider);

    this.memorizeActivityMembersInjector =
        org.valnoria.sm.ui.activity.MemorizeActivity_MembersInjector.create(
            prefsProvider,
            provideBusProvider,
            internalIntentsProvider,
            contentManagerProvider);

    // GLUtil is built once from the Application and the logger provider, then shared by the list
    // fragments, NoContentLayout and SelectCountFragment.
    this.gLUtilProvider =
        DoubleCheck.provider(
            org.valnoria.sm.util.GLUtil_Factory.create(provideApplicationProvider, provideLdsLoggerProvider));

    this.contentContentManagerProvider =
        DoubleCheck.provider(
            org.valnoria.sm.model.database.content.content.ContentManager_Factory.create(
                MembersInjectors.<org.valnoria.sm.model.database.content.content.ContentManager>noOp(),
                databaseManagerProvider));

    // CategoryManager is scoped and reaches the list fragments, FlashcardActivity,
    // StartupActivity, the spinner adapter, HighScoreDialogFragment, SettingsFragment and
    // RouterActivity.
    this.categoryManagerProvider =
        DoubleCheck.provider(
            CategoryManager_Factory.create(
                MembersInjectors.<CategoryManager>noOp(), databaseManagerProvider));

    // ContentListFragment reads the content-package ContentManager, while EditContentListFragment
    // below takes the user-data one; both share Bus, Prefs, GLUtil and CategoryManager.
    this.contentListFragmentMembersInjector =
        org.valnoria.sm.ui.fragment.ContentListFragment_MembersInjector.create(
            provideBusProvider,
            prefsProvider,
            gLUtilProvider,
            contentContentManagerProvider,
            categoryManagerProvider);

    this.editContentListFragmentMembersInjector =
        org.valnoria.sm.ui.fragment.EditContentListFragment_MembersInjector.create(
            provideBusProvider,
            prefsProvider,
            gLUtilProvider,
            contentManagerProvider,
            categoryManagerProvider,
            internalIntentsProvider);

    // BaseListFragment takes only Bus, Prefs and GLUtil, the same first three providers in the
    // same order as the two list fragments above.
    this.baseListFragmentMembersInjector =
        org.valnoria.sm.ui.fragment.BaseListFragment_MembersInjector.create(
            provideBusProvider, prefsProvider, gLUtilProvider);

    // Scoped over the shared DatabaseManager; only MemorizeContentFragment receives it.
    this.memorizeStateManagerProvider =
        DoubleCheck.provider(
            MemorizeStateManager_Factory.create(
                MembersInjectors.<MemorizeStateManager>noOp(), databaseManagerProvider));

    this.memorizeContentFragmentMembersInjector =
        org.valnoria.sm.ui.fragment.MemorizeContentFragment_MembersInjector.create(
            provideBusProvider,
            prefsProvider,
            internalIntentsProvider,
            memorizeStateManagerProvider);

    this.memorizePagerFragmentMembersInjector =
        org.valnoria.sm.ui.fragment.MemorizePagerFragment_MembersInjector.create(
            provideBusProvider, prefsProvider, internalIntentsProvider);

    // A view, wired only when something passes it to inject(NoContentLayout).
    this.noContentLayoutMembersInjector =
        org.valnoria.sm.ui.widget.NoContentLayout_MembersInjector.create(
            provideLdsLoggerProvider, gLUtilProvider);

    this.flashcardActivityMembersInjector =
        org.valnoria.sm.ui.activity.FlashcardActivity_MembersInjector.create(
            prefsProvider,
            provideBusProvider,
            internalIntentsProvider,
            contentManagerProvider,
            categoryManagerProvider);

    // FlashcardFragment reads content-package ContentManager, unlike FlashcardActivity, which
    // holds the user-data one.
    this.flashcardFragmentMembersInjector =
        org.valnoria.sm.ui.fragment.FlashcardFragment_MembersInjector.create(
            provideBusProvider,
            prefsProvider,
            internalIntentsProvider,
            contentContentManagerProvider);

    this.quizActivityMembersInjector =
        org.valnoria.sm.ui.activity.QuizActivity_MembersInjector.create(
            prefsProvider,
            provideBusProvider,
            internalIntentsProvider,
            contentManagerProvider);

    this.quizFragmentMembersInjector =
        org.valnoria.sm.ui.fragment.QuizFragment_MembersInjector.create(
            provideBusProvider, prefsProvider, internalIntentsProvider);

    this.highScoresActivityMembersInjector =
        org.valnoria.sm.ui.activity.HighScoresActivity_MembersInjector.create(
            prefsProvider,
            provideBusProvider,
            internalIntentsProvider,
            contentManagerProvider);

    // ScoreManager is shared by HighScoresFragment, HighScoreDialogFragment and ScoreLoader, so
    // all three see the same instance.
    this.scoreManagerProvider =
        DoubleCheck.provider(
            ScoreManager_Factory.create(
                MembersInjectors.<ScoreManager>noOp(), databaseManagerProvider));

    this.highScoresFragmentMembersInjector =
        org.valnoria.sm.ui.fragment.HighScoresFragment_MembersInjector.create(
            provideBusProvider,
            prefsProvider,
            internalIntentsProvider,
            scoreManagerProvider);

    // ScriptureCreateActivity gets only the logger and InternalIntents, no manager through
    // injection.
    this.scriptureCreateActivityMembersInjector =
        org.valnoria.sm.ui.activity.ScriptureCreateActivity_MembersInjector.create(
            provideLdsLoggerProvider, internalIntentsProvider);

    this.scriptureEditActivityMembersInjector =
        org.valnoria.sm.ui.activity.ScriptureEditActivity_MembersInjector.create(
            contentManagerProvider);

    // Unscoped; the AssetManager is obtained through the module from the Application on each
    // get().
    this.provideAssetManagerProvider =
        AppModule_ProvideAssetManagerFactory.create(builder.appModule, provideApplicationProvider);

    // LdsZipUtil reads through the AssetManager provider and is handed to StartupActivity alone
    // among the injectors here.
    this.ldsZipUtilProvider =
        DoubleCheck.provider(
            LdsZipUtil_Factory.create(provideAssetManagerProvider, provideLdsLoggerProvider));

    // LanguageManager is shared by StartupActivity, FeedbackUtil, SettingsFragment and
    // RouterActivity.
    this.languageManagerProvider =
        DoubleCheck.provider(
            LanguageManager_Factory.create(
                MembersInjectors.<LanguageManager>noOp(), databaseManagerProvider));

    // StartupActivity draws on the widest set: logger, zip util, Prefs, the DatabaseManager
    // itself, the language and category managers and InternalIntents. It is the only target handed
    // DatabaseManager directly rather than through a table manager.
    this.startupActivityMembersInjector =
        org.valnoria.sm.ui.activity.StartupActivity_MembersInjector.create(
            provideLdsLoggerProvider,
            ldsZipUtilProvider,
            prefsProvider,
            databaseManagerProvider,
            languageManagerProvider,
            categoryManagerProvider,
            internalIntentsProvider);

    this.categorySpinnerAdapterMembersInjector =
        org.valnoria.sm.ui.adapter.CategorySpinnerAdapter_MembersInjector.create(
            categoryManagerProvider, prefsProvider, provideBusProvider);

    // HighScoreDialogFragment combines ScoreManager with CategoryManager alongside Prefs and Bus.
    this.highScoreDialogFragmentMembersInjector =
        org.valnoria.sm.ui.dialog.HighScoreDialogFragment_MembersInjector.create(
            prefsProvider,
            provideBusProvider,
            scoreManagerProvider,
            categoryManagerProvider);

    this.recordingTipsDialogFragmentMembersInjector =
        org.valnoria.sm.ui.dialog.RecordingTipsDialogFragment_MembersInjector.create(
            prefsProvider, provideBusProvider);

    // QuizPage needs only the Bus.
    this.quizPageMembersInjector =
        org.valnoria.sm.ui.widget.QuizPage_MembersInjector.create(provideBusProvider);

    // The four loaders take their managers from the same scoped providers the fragments use, so
    // they read through the shared DatabaseManager.
    this.contentCountLoaderMembersInjector =
        org.valnoria.sm.loader.ContentCountLoader_MembersInjector.create(
            contentContentManagerProvider, prefsProvider);

    this.contentCursorLoaderMembersInjector =
        org.valnoria.sm.loader.ContentCursorLoader_MembersInjector.create(
            contentContentManagerProvider);

    this.scoreLoaderMembersInjector =
        org.valnoria.sm.loader.ScoreLoader_MembersInjector.create(scoreManagerProvider);

    this.quizContentLoaderMembersInjector =
        org.valnoria.sm.loader.QuizContentLoader_MembersInjector.create(contentContentManagerProvider);

    this.singleFragmentActivityMembersInjector =
        org.valnoria.sm.ui.activity.SingleFragmentActivity_MembersInjector.create(
            prefsProvider,
            provideBusProvider,
            internalIntentsProvider,
            contentManagerProvider);

    // Feedback chain: LdsStorageUtil feeds LdsFeedbackUtil, which FeedbackUtil combines with Prefs
    // and LanguageManager; the three assignments must stay in this order, and SettingsFragment is
    // the only injector that receives the result.
    this.ldsStorageUtilProvider =
        DoubleCheck.provider(LdsStorageUtil_Factory.create(provideApplicationProvider));

    this.ldsFeedbackUtilProvider =
        DoubleCheck.provider(
            LdsFeedbackUtil_Factory.create(provideApplicationProvider, ldsStorageUtilProvider));

    this.feedbackUtilProvider =
        DoubleCheck.provider(
            FeedbackUtil_Factory.create(
                ldsFeedbackUtilProvider, prefsProvider, languageManagerProvider));

    this.settingsFragmentMembersInjector =
        org.valnoria.sm.ui.fragment.SettingsFragment_MembersInjector.create(
            internalIntentsProvider,
            prefsProvider,
            languageManagerProvider,
            categoryManagerProvider,
            feedbackUtilProvider);

    // SelectCountFragment mixes the content-package ContentManager with Prefs, logger, Bus and
    // GLUtil.
    this.selectCountFragmentMembersInjector =
        org.valnoria.sm.ui.fragment.SelectCountFragment_MembersInjector.create(
            contentContentManagerProvider,
            prefsProvider,
            provideLdsLoggerProvider,
            provideBusProvider,
            gLUtilProvider);

    // RouterActivity gets the content-package ContentManager plus category and language managers.
    this.routerActivityMembersInjector =
        org.valnoria.sm.ui.activity.RouterActivity_MembersInjector.create(
            internalIntentsProvider,
            provideLdsLoggerProvider,
            contentContentManagerProvider,
            categoryManagerProvider,
            languageManagerProvider,
            prefsProvider);
  }

  /**
   * Returns the scoped Application, so repeated calls give the same object.
   */
  @Override
  public Application application() {
    return provideApplicationProvider.get();
  }

  /**
   * Call once the App instance exists; a second call sets the fields again from the same
   * providers, so scoped values stay the same objects.
   */
  @Override
  public void inject(App app) {
    appMembersInjector.injectMembers(app);
  }

  @Override
  public void inject(DashboardActivity dashboardActivity) {
    dashboardActivityMembersInjector.injectMembers(dashboardActivity);
  }

  @Override
  public void inject(DashboardFragment dashboardFragment) {
    dashboardFragmentMembersInjector.injectMembers(dashboardFragment);
  }

  @Override
  public void inject(MemorizeActivity memorizeActivity) {
    memorizeActivityMembersInjector.injectMembers(memorizeActivity);
  }

  @Override
  public void inject(ContentListFragment contentListFragment) {
    contentListFragmentMembersInjector.injectMembers(contentListFragment);
  }

  @Override
  public void inject(EditContentListFragment editContentListFragment) {
    editContentListFragmentMembersInjector.injectMembers(editContentListFragment);
  }

  /**
   * Java picks overloads by the static type at the call site, so an object passed as a
   * BaseListFragment gets only these three fields even if its runtime class has its own overload
   * here.
   */
  @Override
  public void inject(BaseListFragment baseListFragment) {
    baseListFragmentMembersInjector.injectMembers(baseListFragment);
  }

  @Override
  public void inject(MemorizeContentFragment memorizeContentFragment) {
    memorizeContentFragmentMembersInjector.injectMembers(memorizeContentFragment);
  }

  @Override
  public void inject(MemorizePagerFragment memorizePagerFragment) {
    memorizePagerFragmentMembersInjector.injectMembers(memorizePagerFragment);
  }

  @Override
  public void inject(NoContentLayout noContentLayout) {
    noContentLayoutMembersInjector.injectMembers(noContentLayout);
  }

  @Override
  public void inject(FlashcardActivity flashcardActivity) {
    flashcardActivityMembersInjector.injectMembers(flashcardActivity);
  }

  @Override
  public void inject(FlashcardFragment flashcardFragment) {
    flashcardFragmentMembersInjector.injectMembers(flashcardFragment);
  }

  @Override
  public void inject(QuizActivity quizActivity) {
    quizActivityMembersInjector.injectMembers(quizActivity);
  }

  @Override
  public void inject(QuizFragment quizFragment) {
    quizFragmentMembersInjector.injectMembers(quizFragment);
  }

  @Override
  public void inject(HighScoresActivity highScoresActivity) {
    highScoresActivityMembersInjector.injectMembers(highScoresActivity);
  }

  @Override
  public void inject(HighScoresFragment highScoresFragment) {
    highScoresFragmentMembersInjector.injectMembers(highScoresFragment);
  }

  @Override
  public void inject(ScriptureCreateActivity scriptureCreateActivity) {
    scriptureCreateActivityMembersInjector.injectMembers(scriptureCreateActivity);
  }

  @Override
  public void inject(ScriptureEditActivity scriptureEditActivity) {
    scriptureEditActivityMembersInjector.injectMembers(scriptureEditActivity);
  }

  /**
   * This call may be where DatabaseManager and LdsZipUtil are first created, if no earlier
   * injection asked for them.
   */
  @Override
  public void inject(StartupActivity startupActivity) {
    startupActivityMembersInjector.injectMembers(startupActivity);
  }

  @Override
  public void inject(CategorySpinnerAdapter categorySpinnerAdapter) {
    categorySpinnerAdapterMembersInjector.injectMembers(categorySpinnerAdapter);
  }

  /**
   * The noOp injector leaves the adapter untouched; calling this has no effect on the object.
   */
  @Override
  public void inject(EditContentListAdapter editContentListAdapter) {
    MembersInjectors.<EditContentListAdapter>noOp().injectMembers(editContentListAdapter);
  }

  /**
   * Same as above: the noOp injector sets nothing on the pager adapter.
   */
  @Override
  public void inject(MemorizePagerAdapter memorizePagerAdapter) {
    MembersInjectors.<MemorizePagerAdapter>noOp().injectMembers(memorizePagerAdapter);
  }

  @Override
  public void inject(HighScoreDialogFragment highScoreDialogFragment) {
    highScoreDialogFragmentMembersInjector.injectMembers(highScoreDialogFragment);
  }

  @Override
  public void inject(RecordingTipsDialogFragment recordingTipsDialogFragment) {
    recordingTipsDialogFragmentMembersInjector.injectMembers(recordingTipsDialogFragment);
  }

  /**
   * The dialog receives no fields; the call returns without changing it.
   */
  @Override
  public void inject(ClearHighScoresDialog clearHighScoresDialog) {
    MembersInjectors.<ClearHighScoresDialog>noOp().injectMembers(clearHighScoresDialog);
  }

  @Override
  public void inject(QuizPage quizPage) {
    quizPageMembersInjector.injectMembers(quizPage);
  }

  /**
   * Sets the content-package ContentManager and Prefs on the loader before it queries.
   */
  @Override
  public void inject(ContentCountLoader contentCountLoader) {
    contentCountLoaderMembersInjector.injectMembers(contentCountLoader);
  }

  @Override
  public void inject(ContentCursorLoader contentCursorLoader) {
    contentCursorLoaderMembersInjector.injectMembers(contentCursorLoader);
  }

  /**
   * ScoreLoader receives the same ScoreManager the high-score screens use.
   */
  @Override
  public void inject(ScoreLoader scoreLoader) {
    scoreLoaderMembersInjector.injectMembers(scoreLoader);
  }

  @Override
  public void inject(QuizContentLoader quizContentLoader) {
    quizContentLoaderMembersInjector.injectMembers(quizContentLoader);
  }

  @Override
  public void inject(SingleFragmentActivity singleFragmentActivity) {
    singleFragmentActivityMembersInjector.injectMembers(singleFragmentActivity);
  }

  /**
   * SettingsFragment is where the feedback chain, and with it LdsStorageUtil and LdsFeedbackUtil,
   * is first built if nothing else needed it.
   */
  @Override
  public void inject(SettingsFragment settingsFragment) {
    settingsFragmentMembersInjector.injectMembers(settingsFragment);
  }

  @Override
  public void inject(SelectCountFragment selectCountFragment) {
    selectCountFragmentMembersInjector.injectMembers(selectCountFragment);
  }

  @Override
  public void inject(RouterActivity routerActivity) {
    routerActivityMembersInjector.injectMembers(routerActivity);
  }

  /**
   * Collects modules before the graph is wired; only appModule is kept, and build() checks for it.
   */
  public static final class Builder {
    /**
     * Stays null until appModule(...) is called; build() reads it to decide between throwing and
     * constructing.
     */
    private AppModule appModule;

    private Builder() {}

    /**
     * Throws IllegalStateException naming AppModule when appModule(...) was never called.
     * Otherwise each call returns a new component, so calling build() twice on one Builder gives
     * two graphs with separate scoped instances over the same AppModule.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Null is rejected here by checkNotNull rather than later at build(); calling again replaces
      // the earlier module.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is safe to remove.
     */
    @Deprecated
    public Builder lDSMobileCommonsModule(LDSMobileCommonsModule lDSMobileCommonsModule) {
      // A null argument still throws here, even though the value is dropped and never reaches the
      // graph.
      Preconditions.checkNotNull(lDSMobileCommonsModule);
      return this;
    }
  }
}
