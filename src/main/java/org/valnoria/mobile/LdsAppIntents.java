/*
 * Opens another app by its package name, or shows that package's store listing when it is not
 * installed. Each named launch method passes one package constant to launch. launch first checks
 * installation through the injected Application's package manager, then starts either the
 * package's launch intent or a market details view, both as new tasks. The injected logger records
 * a warning when a package or a store handler is not found. The boolean result reports only
 * whether the package was installed, not whether anything was started.
 */
package org.valnoria.mobile;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.util.LdsTagUtil;

@Singleton
public class LdsAppIntents {
    public static final String SCRIPTURE_MASTERY_PACKAGE = "org.valnoria.sm";
    public static final String LDS_MEDIA_LIBRARY = "org.valnoria.medialibrary";
    public static final String MORMON_CHANNEL_PACKAGE = "org.valnoria.mormonchannel.client.android";
    public static final String GOSPEL_LIBRARY_PACKAGE = "org.valnoria.ldssa";
    public static final String LDS_TOOLS_PACKAGE = "org.valnoria.ldstools";

    private static final String TAG = LdsTagUtil.createTag("ldsc.", LdsAppIntents.class);
    private static final String MARKET_VIEW_ACTION_FORMAT = "market://details?id=%s";

    private Application application;
    private LdsLogger log;

    @Inject
    public LdsAppIntents(Application application, LdsLogger log) {
        this.application = application;
        this.log = log;
    }

    public boolean launchGospelLibrary(Context context) {
        return launch(context, GOSPEL_LIBRARY_PACKAGE, true);
    }

    public boolean launchLdsTools(Context context) {
        return launch(context, LDS_TOOLS_PACKAGE, true);
    }

    public boolean launchLdsMediaLibrary(Context context) {
        return launch(context, LDS_MEDIA_LIBRARY, true);
    }

    public boolean launchMormonChannel(Context context) {
        return launch(context, MORMON_CHANNEL_PACKAGE, true);
    }

    public boolean launchScriptureMastery(Context context) {
        return launch(context, SCRIPTURE_MASTERY_PACKAGE, true);
    }

    /**
     * Returns true for any installed package, even one with no launch intent; when the package is
     * missing and showInStore is false, nothing is started and false is returned.
     */
    public boolean launch(Context context, String appPackage, boolean showInStore) {
        boolean installed = isAppInstalled(appPackage);
        if (installed) {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(appPackage);
            // getLaunchIntentForPackage gives null for a package with no launchable activity, in
            // which case nothing starts but true is still returned.
            if (launchIntent != null) {
                // The new-task flag lets startActivity work when the given Context is not an
                // Activity.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntent);
            }
        } else if (showInStore) {
            try {
                String uri = String.format(MARKET_VIEW_ACTION_FORMAT, appPackage);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                log.w(TAG, "Unable to find app in the Play Store", e);
            }
        }

        return installed;
    }

    /**
     * Presence is judged only by whether getPackageInfo throws NameNotFoundException.
     */
    private boolean isAppInstalled(String appPackage) {
        boolean appInstalled = false;
        PackageManager packageManager = application.getPackageManager();

        try {
            packageManager.getPackageInfo(appPackage, PackageManager.GET_ACTIVITIES);
            appInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            log.w(TAG, "Unable to find app info for " + appPackage, e);
        }

        return appInstalled;
    }
}
