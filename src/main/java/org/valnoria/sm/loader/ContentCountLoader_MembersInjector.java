/*
 * Dagger members injector that sets ContentCountLoader's contentManager and prefs fields from two
 * providers. injectMembers fetches both on each call, so each binding's scope decides whether
 * loaders share instances. The fields are package-private so this class, in the same package, can
 * assign them. The static helpers set one field each.
 */
package org.valnoria.sm.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.sm.model.database.content.content.ContentManager;
import org.valnoria.sm.model.prefs.Prefs;

public final class ContentCountLoader_MembersInjector 
                implements MembersInjector<ContentCountLoader> {
    private final Provider<ContentManager> contentManagerProvider;
    private final Provider<Prefs> prefsProvider;
    public ContentCountLoader_MembersInjector(
            Provider<ContentManager> contentManagerProvider, 
            Provider<Prefs> prefsProvider) {  
        // These checks run only when assertions are enabled, so a null provider may otherwise pass
        // until injectMembers calls it.
        assert contentManagerProvider != null;
        this.contentManagerProvider = contentManagerProvider;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }
    public static MembersInjector<ContentCountLoader> create(
            Provider<ContentManager> contentManagerProvider, 
            Provider<Prefs> prefsProvider) {  
        return new ContentCountLoader_MembersInjector(
                contentManagerProvider, prefsProvider);  
    }
    @Override public void injectMembers(ContentCountLoader instance) {  
        // A null target is rejected before either provider is called.
        if (instance == null) {  
            throw new NullPointerException("Cannot inject members into a null reference");  
        }  
        instance.contentManager = contentManagerProvider.get();
        instance.prefs = prefsProvider.get();
    }

    /**
     * Sets only contentManager and leaves prefs unchanged; it does not check instance for null.
     */
    public static void injectContentManager(
            ContentCountLoader instance, Provider<ContentManager> contentManagerProvider) {
        instance.contentManager = contentManagerProvider.get();
    }

    public static void injectPrefs(
            ContentCountLoader instance, Provider<Prefs> prefsProvider) {
        instance.prefs = prefsProvider.get();
    }
}
