/*
 * Robolectric tests of the database managers against real extracted content. Before each test the
 * app's startup runs so the bundled content exists, and then a DatabaseManager is built from a new
 * AppDatabaseConfig for the test Application. The tests cover user scriptures and their trash
 * cycle, bundled category counts and shuffling, score order through ScoreLoader, memorize-state
 * lookup, and category lookups with their "not found" answers. Two types are each named Content
 * and ContentManager, one under content and one under userdata, so the userdata ones are written
 * with full package names.
 */
package org.valnoria.sm.model.database;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDateTime;
import org.valnoria.sm.AppTestSupport;
import org.valnoria.sm.loader.ScoreLoader;
import org.valnoria.sm.model.database.content.category.Category;
import org.valnoria.sm.model.database.content.category.CategoryManager;
import org.valnoria.sm.model.database.content.content.Content;
import org.valnoria.sm.model.database.userdata.memorizestate.MemorizeState;
import org.valnoria.sm.model.database.userdata.memorizestate.MemorizeStateManager;
import org.valnoria.sm.model.database.userdata.score.Score;
import org.valnoria.sm.model.database.userdata.score.ScoreManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest extends AppTestSupport {

    /**
     * Built again for every test in extractContent, once startup has written the content database.
     */
    private DatabaseManager databaseManager;

    @Before
    public void extractContent() throws Exception {
        // startApp returns only after the startup activity finishes, so the content database
        // exists before the manager is built on it.
        startApp();
        Application app = RuntimeEnvironment.getApplication();
        databaseManager = new DatabaseManager(new AppDatabaseConfig(app));
    }

    /**
     * Builds an unsaved user scripture in category -1, which this test reads back through both
     * managers. The test reads getId only after save.
     */
    private org.valnoria.sm.model.database.userdata.content.Content userScripture(String guid) {
        org.valnoria.sm.model.database.userdata.content.Content content = new org.valnoria.sm.model.database.userdata.content.Content();
        content.setGuid(guid);
        content.setCategoryId(-1);
        content.setTitle("Title " + guid);
        content.setPhrase("phrase");
        content.setText("some text");
        return content;
    }

    @Test
    public void userScripturesAreSavedTrashedRestoredAndPurged() {
        org.valnoria.sm.model.database.userdata.content.ContentManager userContent =
                new org.valnoria.sm.model.database.userdata.content.ContentManager(databaseManager);
        org.valnoria.sm.model.database.content.content.ContentManager content =
                new org.valnoria.sm.model.database.content.content.ContentManager(databaseManager);
        org.valnoria.sm.model.database.userdata.content.Content a = userScripture("a");
        org.valnoria.sm.model.database.userdata.content.Content b = userScripture("b");
        assertTrue(userContent.save(a));
        assertTrue(userContent.save(b));
        // Saving the same object again after an edit must update its row, since the count that
        // follows is still two and the stored title is the edited one.
        a.setTitle("Edited");
        assertTrue(userContent.save(a));
        // "My Scriptures" is read from userdata through the content manager too
        assertEquals(2, content.findCountForCategory(-1));
        assertEquals("Edited", content.findAllContentByCategory(-1).get(0).getTitle());

        // Trashing a drops the list read with the false flag from two rows to one, and undoTrash
        // brings the count back to two.
        userContent.markTrash(Arrays.asList(a.getId()));
        assertEquals(1, userContent.findAllContentByCategory(-1, false).size());
        userContent.undoTrash();
        assertEquals(2, userContent.findAllContentByCategory(-1, false).size());

        // Once deleteTrash has run, undoTrash has nothing left to restore, so the category count
        // falls to 0.
        userContent.markTrash(Arrays.asList(a.getId(), b.getId()));
        userContent.deleteTrash();
        userContent.undoTrash();
        assertEquals(0, content.findCountForCategory(-1));
    }

    @Test
    public void bundledCategoriesCountAndShuffle() {
        org.valnoria.sm.model.database.content.content.ContentManager content =
                new org.valnoria.sm.model.database.content.content.ContentManager(databaseManager);
        // The bundled data holds 12 scriptures in 1001 and 13 in 1002. The Rx count is read with a
        // blocking single, which waits for exactly one value.
        assertEquals(12, content.findCountForCategory(1001));
        assertEquals(Long.valueOf(13), content.findCountForCategoryRx(1002).toBlocking().single());

        // The default read is ordered by sort and starts at 1. The shuffled read is compared as a
        // set of ids, so only membership is checked, not order.
        List<Content> sorted = content.findAllContentByCategory(1001);
        assertEquals(1, sorted.get(0).getSort());
        Set<Long> ids = new HashSet<>();
        for (Content c : sorted) {
            ids.add(c.getId());
        }
        Set<Long> shuffledIds = new HashSet<>();
        for (Content c : content.findAllContentByCategory(1001, true)) {
            shuffledIds.add(c.getId());
        }
        assertEquals(ids, shuffledIds);
        // Sort position 2 must give the second row of the sorted list, and a position past the 12
        // rows must give null.
        assertEquals(sorted.get(1).getTitle(), content.findByCategoryIdAndSort(1001, 2).getTitle());
        assertNull(content.findByCategoryIdAndSort(1001, 99));
    }

    @Test
    public void scoresComeBackInHighScoreOrder() {
        ScoreManager scoreManager = new ScoreManager(databaseManager);
        // Each row is category id, score and possible, saved out of order. The expected result
        // runs by descending score, so 9/10 comes before 5/5 even though 5/5 is the higher
        // fraction.
        long[][] rows = {{1002, 3, 5}, {1001, 4, 5}, {1001, 9, 10}, {1001, 5, 5}};
        for (long[] row : rows) {
            Score score = new Score();
            score.setLanguageId(1);
            score.setCategoryId(row[0]);
            score.setCategoryName("c" + row[0]);
            score.setName("n");
            score.setScore(row[1]);
            score.setPossible(row[2]);
            score.setDate(LocalDateTime.of(2026, 1, 2, 3, 4));
            scoreManager.save(score);
        }
        // loadInBackground is called directly, so the load runs on the test thread with no loader
        // manager involved.
        List<Score> scores = new ScoreLoader(RuntimeEnvironment.getApplication()).loadInBackground();
        List<String> order = new ArrayList<>();
        for (Score score : scores) {
            order.add(score.getCategoryId() + ":" + score.getScore() + "/" + score.getPossible());
        }
        assertEquals(Arrays.asList("1001:9/10", "1001:5/5", "1001:4/5", "1002:3/5"), order);
        // Checks that the saved date survives being stored and read back unchanged.
        assertEquals(LocalDateTime.of(2026, 1, 2, 3, 4), scores.get(0).getDate());
    }

    @Test
    public void memorizeStateIsFoundPerScripture() {
        MemorizeStateManager manager = new MemorizeStateManager(databaseManager);
        org.valnoria.sm.model.database.content.content.ContentManager content =
                new org.valnoria.sm.model.database.content.content.ContentManager(databaseManager);
        // Sort positions 1 and 2 give two distinct scriptures, and only the first one gets a saved
        // state.
        Content first = content.findByCategoryIdAndSort(1001, 1);
        Content second = content.findByCategoryIdAndSort(1001, 2);
        MemorizeState state = new MemorizeState();
        state.setContentId(first.getId());
        state.setCategoryId(first.getCategoryId());
        state.setPosition(40);
        manager.save(state);

        // A saved position comes back for its own content, while content with no saved state gives
        // null rather than a default object.
        assertEquals(40, manager.findStateForContent(first).getPosition());
        assertNull(manager.findStateForContent(second));
    }

    @Test
    public void categoryLookupsAndTheirNoneAnswers() {
        CategoryManager categories = new CategoryManager(databaseManager);
        // Language 2 has two categories. The add call succeeding shows the returned list is
        // mutable.
        List<Category> spanish = categories.findAllByLanguageId(2);
        assertEquals(2, spanish.size());
        spanish.add(new Category());
        assertEquals(1003, categories.findDefaultIdForLanguage(1));
        // An unknown language gives a default id of zero or below, and an unknown sort gives -1. A
        // missing id gives an empty name rather than null, and row id -1 still yields a non-null
        // category.
        assertTrue(categories.findDefaultIdForLanguage(7) <= 0);
        assertEquals(1002, categories.findCategoryIdByLanguageAndSort(1, 2));
        assertEquals(-1, categories.findCategoryIdByLanguageAndSort(1, 9));
        assertEquals("Old Testament", categories.findNameById(1001));
        assertEquals("", categories.findNameById(4242));
        assertNotNull(categories.findByRowId(-1));
    }
}
