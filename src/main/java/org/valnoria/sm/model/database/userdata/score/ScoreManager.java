/*
 * Binds the score manager into dependency injection as a singleton built from the shared
 * `DatabaseManager`, adding nothing to the base manager.
 */
package org.valnoria.sm.model.database.userdata.score;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.sm.model.database.DatabaseManager;

@Singleton
public class ScoreManager extends org.valnoria.sm.model.database.userdata.score.ScoreBaseManager {
    @Inject
    public ScoreManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }
}
