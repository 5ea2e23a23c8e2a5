/*
 * Holds two week-day label constants and sets up an LDSAnalytics instance. It passes the app key
 * read from application metadata only when the user preference allows analytics.
 */
package org.valnoria.sm.util;

import android.app.Application;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.mobile.analytics.LDSAnalytics;
import org.valnoria.mobile.metadata.MetaData;
import org.valnoria.sm.App;
import org.valnoria.sm.model.prefs.Prefs;

@Singleton
public class AAU {

	public static final String TAG = App.createTag(AAU.class);

	@Inject Application application;
    @Inject Prefs prefs;

    /**
     * The constructor is empty because application and prefs are assigned after construction by
     * the member injector.
     */
    @Inject
	public AAU() {
	}

	/** Configures analytics with the app key only when analytics is enabled. */
	public void setupKeys(LDSAnalytics ldsAnalytics) {
		// The metadata reader is built on each call from the injected application, so injection
		// must have run before this method is used.
		MetaData metaData = new MetaData(application);

        if (prefs.isAnalyticsEnabled()) {
			ldsAnalytics.configure(null, metaData.getString("LOCALYTICS_APP_KEY"), null);
        } else {
			ldsAnalytics.configure(null, null, null);
        }
	}

	public static final String WEEK_DAY_SUNDAY       = "Sunday";
	public static final String WEEK_DAY_MON_SAT      = "Monday through Saturday";

}
