/*
 * Dagger component that fills the @Inject fields of the app's activities, fragments, loaders,
 * adapters, dialogs and views from AppModule's bindings. Each inject overload sets the fields of
 * exactly the type it names, so a class needs its own overload here for its own fields to be
 * filled. The component is @Singleton scoped, so singleton bindings are shared by every target it
 * injects. Code reaches it through Injector, which builds it once from an AppModule.
 */
package org.valnoria.sm.inject;

import android.app.Application;
import android.support.annotation.NonNull;

import dagger.Component;

import javax.inject.Singleton;

import org.valnoria.sm.App;
import org.valnoria.sm.loader.ContentCountLoader;
import org.valnoria.sm.loader.ContentCursorLoader;
import org.valnoria.sm.loader.QuizContentLoader;
import org.valnoria.sm.loader.ScoreLoader;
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

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    /**
     * Provision method that returns the Application held in the graph to any code holding the
     * component.
     */
    Application application();
    void inject(DashboardActivity dashboardActivity);
    void inject(MemorizeActivity memorizeActivity);
    void inject(HighScoresActivity highScoresActivity);
    void inject(QuizActivity quizActivity);
    void inject(ScriptureCreateActivity scriptureCreateActivity);
    void inject(FlashcardActivity flashcardActivity);
    /**
     * The App object is itself an injection target, so its fields can be filled once Injector.init
     * has built the component.
     */
    void inject(App app);
    void inject(ScriptureEditActivity scriptureEditActivity);
    void inject(SingleFragmentActivity singleFragmentActivity);
    void inject(@NonNull RouterActivity routerActivity);
    void inject(StartupActivity startupActivity);

    // Dashboard
    void inject(DashboardFragment dashboardFragment);

    // Flash Cards
    void inject(FlashcardFragment flashcardFragment);

    // SelectCount Fragment
    void inject(SelectCountFragment selectCountFragment);

    // Memorize
    void inject(MemorizePagerFragment memorizePagerFragment);
    void inject(MemorizeContentFragment memorizeContentFragment);
    void inject(EditContentListFragment editContentListFragment);
    /**
     * Plain objects such as adapters are listed too; they are filled only when something calls
     * inject on them, as the shown loaders do from their constructors.
     */
    void inject(EditContentListAdapter contentEditAdapter);
    void inject(MemorizePagerAdapter memorizePagerAdapter);
    void inject(ClearHighScoresDialog clearHighScoresDialog);
    void inject(RecordingTipsDialogFragment recordingTipsDialogFragment);

    // Quiz
    void inject(QuizFragment quizFragment);
    void inject(QuizContentLoader quizContentLoader);
    void inject(QuizPage quizPage);

    // High Scores
    void inject(HighScoresFragment highScoresFragment);
    void inject(ScoreLoader scoreLoader);
    void inject(HighScoreDialogFragment highScoreDialogFragment);


    /**
     * Injecting a subclass through this overload fills only the fields BaseListFragment itself
     * declares, because Dagger uses the declared parameter type.
     */
    void inject(BaseListFragment baseListFragment);

    // List and Cursor
    void inject(ContentListFragment contentListFragment);
    /**
     * Each loader calls Injector.get().inject(this) in its constructor, which requires
     * Injector.init to have run beforehand.
     */
    void inject(ContentCursorLoader contentCursorLoader);
    void inject(ContentCountLoader contentCountLoader);

    void inject(CategorySpinnerAdapter spinnerAdapter);

    // Settings
    void inject(SettingsFragment settingsFragment);

    // No Content Layout View
    void inject(NoContentLayout noContentLayout);
}
