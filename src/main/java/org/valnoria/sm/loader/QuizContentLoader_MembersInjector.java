/*
 * Dagger members injector that assigns QuizContentLoader's contentManager from its provider,
 * through either injectMembers or the static helper.
 */
package org.valnoria.sm.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.sm.model.database.content.content.ContentManager;

public final class QuizContentLoader_MembersInjector 
                implements MembersInjector<QuizContentLoader> {  
    private final Provider<ContentManager> contentManagerProvider;
    public QuizContentLoader_MembersInjector(
            Provider<ContentManager> contentManagerProvider) {  
        // Runs only when Java assertions are enabled.
        assert contentManagerProvider != null;
        this.contentManagerProvider = contentManagerProvider;
    }  
    public static MembersInjector<QuizContentLoader> create(
            Provider<ContentManager> contentManagerProvider) {  
        return new QuizContentLoader_MembersInjector(contentManagerProvider);
    }  
    @Override public void injectMembers(QuizContentLoader instance) {  
        // A null target fails here before the provider is called.
        if (instance == null) {  
            throw new NullPointerException("Cannot inject members into a null reference");  
        }  
        instance.contentManager = contentManagerProvider.get();
    }

    /**
     * Sets the same field as injectMembers but does not check instance for null.
     */
    public static void injectContentManager(
            QuizContentLoader instance, Provider<ContentManager> contentManagerProvider) {
        instance.contentManager = contentManagerProvider.get();
    }
}
