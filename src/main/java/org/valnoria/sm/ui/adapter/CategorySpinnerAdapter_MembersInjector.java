/*
 * Fills the three injected fields of CategorySpinnerAdapter from Dagger providers. injectMembers
 * takes one object from each provider per call, and each static inject method sets a single field.
 */
package org.valnoria.sm.ui.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.sm.model.database.content.category.CategoryManager;
import org.valnoria.sm.model.prefs.Prefs;

import pocketbus.Bus;

public final class CategorySpinnerAdapter_MembersInjector implements MembersInjector<CategorySpinnerAdapter>
{
	private final Provider<CategoryManager> categoryManagerProvider;
	private final Provider<Prefs> prefsProvider;
	private final Provider<Bus> busProvider;

	public CategorySpinnerAdapter_MembersInjector(
			Provider<CategoryManager> categoryManagerProvider,
			Provider<Prefs> prefsProvider,
			Provider<Bus> busProvider)
	{
		// These checks run only when Java assertions are enabled; otherwise a null provider is
		// stored and fails later inside injectMembers.
		assert categoryManagerProvider != null;
		this.categoryManagerProvider = categoryManagerProvider;
		assert prefsProvider != null;
		this.prefsProvider = prefsProvider;
		assert busProvider != null;
		this.busProvider = busProvider;
	}

	public static MembersInjector<CategorySpinnerAdapter> create(
			Provider<CategoryManager> categoryManagerProvider,
			Provider<Prefs> prefsProvider,
			Provider<Bus> busProvider)
	{
		return new CategorySpinnerAdapter_MembersInjector(categoryManagerProvider, prefsProvider, busProvider);
	}

	@Override
	public void injectMembers(CategorySpinnerAdapter instance)
	{
		// A null adapter is rejected with a clear message before any provider is called.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.categoryManager = categoryManagerProvider.get();
		instance.prefs = prefsProvider.get();
		instance.bus = busProvider.get();
	}

	/**
	 * Unlike injectMembers, these helpers do not check the adapter for null.
	 */
	public static void injectCategoryManager(CategorySpinnerAdapter instance, Provider<CategoryManager> categoryManagerProvider)
	{
		instance.categoryManager = categoryManagerProvider.get();
	}

	public static void injectPrefs(CategorySpinnerAdapter instance, Provider<Prefs> prefsProvider)
	{
		instance.prefs = prefsProvider.get();
	}

	public static void injectBus(CategorySpinnerAdapter instance, Provider<Bus> busProvider)
	{
		instance.bus = busProvider.get();
	}
}
