/*
 * Dagger members injector that sets ScoreLoader's scoreManager field from a provider, through
 * either injectMembers or the static injectScoreManager.
 */
package org.valnoria.sm.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.sm.model.database.userdata.score.ScoreManager;

public final class ScoreLoader_MembersInjector 
                implements MembersInjector<ScoreLoader> {
    private final Provider<ScoreManager> scoreManagerProvider;
    public ScoreLoader_MembersInjector(
            Provider<ScoreManager> scoreManagerProvider) {  
        // Runs only when Java assertions are enabled.
        assert scoreManagerProvider != null;
        this.scoreManagerProvider = scoreManagerProvider;
    }
    public static MembersInjector<ScoreLoader> create(
            Provider<ScoreManager> scoreManagerProvider) {  
        return new ScoreLoader_MembersInjector(scoreManagerProvider);  
    }
    @Override public void injectMembers(ScoreLoader instance) {  
        // A null target fails here before the provider is called.
        if (instance == null) {  
            throw new NullPointerException("Cannot inject members into a null reference");  
        }  
        instance.scoreManager = scoreManagerProvider.get();
    }

    /**
     * Sets the same field as injectMembers but does not check instance for null.
     */
    public static void injectScoreManager(
            ScoreLoader instance, Provider<ScoreManager> scoreManagerProvider) {
        instance.scoreManager = scoreManagerProvider.get();
    }
}
