/*
 * Dagger members injector that assigns ContentCursorLoader's contentManager from its provider. The
 * categoryId and randomizeContent fields are left to the loader's constructor.
 */
package org.valnoria.sm.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.sm.model.database.content.content.ContentManager;

public final class ContentCursorLoader_MembersInjector 
                implements MembersInjector<ContentCursorLoader> {
    private final Provider<ContentManager> contentManagerProvider;
    public ContentCursorLoader_MembersInjector(
            Provider<ContentManager> contentManagerProvider) {  
        // Runs only when Java assertions are enabled.
        assert contentManagerProvider != null;
        this.contentManagerProvider = contentManagerProvider;
    }
    public static MembersInjector<ContentCursorLoader> create(
            Provider<ContentManager> contentManagerProvider) {  
        return new ContentCursorLoader_MembersInjector(contentManagerProvider);  
    }
    @Override public void injectMembers(ContentCursorLoader instance) {  
        // A null target fails here before the provider is called.
        if (instance == null) {  
            throw new NullPointerException("Cannot inject members into a null reference");  
        }  
        instance.contentManager = contentManagerProvider.get();
    }

    /**
     * The static form sets the same field without checking instance for null.
     */
    public static void injectContentManager(
            ContentCursorLoader instance, Provider<ContentManager> contentManagerProvider) {
        instance.contentManager = contentManagerProvider.get();
    }
}
