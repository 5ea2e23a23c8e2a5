/*
 * Builds a plain-text feedback e-mail with device, app, storage, network and locale details, and
 * opens a system chooser to send it. submitFeedback builds the message first. It then either puts
 * the message in the body of an ACTION_SEND intent, or writes it to a temp text file and sends
 * that file with the caller's files through ACTION_SEND_MULTIPLE. The holder classes Detail,
 * FeedbackInfo and AppInfo carry the caller's input, and the storage figures come from the
 * injected LdsStorageUtil.
 */
package org.valnoria.mobile.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

@Singleton
public class LdsFeedbackUtil {
	private static final String TAG = LdsTagUtil.createTag("ldsc.", LdsFeedbackUtil.class);

	private static final String FEEDBACK_MIME_TYPE = "message/rfc822";
	/**
	 * Each detail line starts with CRLF and a tab, so the details sit indented under the heading
	 * line.
	 */
	private static final String DETAIL_LINE_START = "\r\n\t";

	/**
	 * Total size first, then the free size, each already formatted by formatMemorySize.
	 */
	private static final String FORMAT_STORAGE_TOTAL_AVAILABLE = "%1$s (%2$s free)";

	/**
	 * Shows date, year and time for the build time.
	 */
	private static final int DATE_FORMAT_FLAGS =
			DateUtils.FORMAT_SHOW_DATE |
					DateUtils.FORMAT_SHOW_YEAR |
					DateUtils.FORMAT_SHOW_TIME;
	private final Application application;
	private final LdsStorageUtil ldsStorageUtil;

	@Inject
	public LdsFeedbackUtil(final Application application, final LdsStorageUtil ldsStorageUtil) {
		this.application = application;
		this.ldsStorageUtil = ldsStorageUtil;
	}

	/**
	 * One extra line of the message, appended as "key: value". A null key or value is appended as
	 * the text null by StringBuilder.
	 */
	public static class Detail {
		private final String key;
		private final String value;

		public Detail(final String key, final String value) {
			this.key = key;
			this.value = value;
		}

		public String getKey() {
			return key;
		}

		public String getValue() {
			return value;
		}
	}

	/**
	 * Subject and recipients go into intent extras. The pre- and post-scripts wrap the details and
	 * are skipped when blank.
	 */
	public static class FeedbackInfo {
		private String subject;
		private String[] emailAddresses;
		private @Nullable String preScript;
		private @Nullable String postScript;

		public FeedbackInfo() {
		}

		public FeedbackInfo(final String subject, final String[] emailAddresses, final @Nullable String preScript, final @Nullable String postScript) {
			this.subject = subject;
			this.emailAddresses = emailAddresses;
			this.preScript = preScript;
			this.postScript = postScript;
		}

		public String getSubject() {
			return subject;
		}

		public void setSubject(final String subject) {
			this.subject = subject;
		}

		public String[] getEmailAddresses() {
			return emailAddresses;
		}

		public void setEmailAddress(final String[] emailAddresses) {
			this.emailAddresses = emailAddresses;
		}

		public @Nullable String getPreScript() {
			return preScript;
		}

		public void setPreScript(final @Nullable String preScript) {
			this.preScript = preScript;
		}

		public @Nullable String getPostScript() {
			return postScript;
		}

		public void setPostScript(final @Nullable String postScript) {
			this.postScript = postScript;
		}
	}

	/**
	 * buildTime is given to DateUtils.formatDateTime, so it is read as epoch milliseconds.
	 * fileProviderAuthority is used only when files are attached.
	 */
	public static class AppInfo {
		private long buildTime;
		private String appPackage;
		private String versionName;
		private long versionCode;
		private String fileProviderAuthority;

		public AppInfo() {
		}

		public AppInfo(final long buildTime, final String appPackage, final String versionName, final long versionCode, final String fileProviderAuthority) {
			this.buildTime = buildTime;
			this.appPackage = appPackage;
			this.versionName = versionName;
			this.versionCode = versionCode;
			this.fileProviderAuthority = fileProviderAuthority;
		}

		public long getBuildTime() {
			return buildTime;
		}

		public void setBuildTime(final long buildTime) {
			this.buildTime = buildTime;
		}

		public String getPackage() {
			return appPackage;
		}

		public void setPackage(final String appPackage) {
			this.appPackage = appPackage;
		}

		public String getVersionName() {
			return versionName;
		}

		public void setVersionName(final String versionName) {
			this.versionName = versionName;
		}

		public long getVersionCode() {
			return versionCode;
		}

		public void setVersionCode(final long versionCode) {
			this.versionCode = versionCode;
		}

		public String getFileProviderAuthority() {
			return fileProviderAuthority;
		}

		public void setFileProviderAuthority(final String fileProviderAuthority) {
			this.fileProviderAuthority = fileProviderAuthority;
		}
	}

	/**
	 * This is a "one stop shopping" method for sending feedback by e-mail. The message contains
	 * application info and device info along with any additional details.
	 *
	 * @param activity           The activity used to start the e-mail chooser
	 * @param feedbackInfo       The details for building the feedback email
	 * @param appInfo            The details about the application that is sending feedback
	 * @param additionalDetails  Additional details to be appended to the device information.
	 */
	public void submitFeedback(final Activity activity,
		final FeedbackInfo feedbackInfo,
		final AppInfo appInfo,
		final @Nullable List<Detail> additionalDetails) {
		// Passing null attachments keeps the message in the e-mail body.
		submitFeedback(activity, feedbackInfo, appInfo, additionalDetails, null);
	}

	public void submitFeedback(final Activity activity,
	                           final FeedbackInfo feedbackInfo,
	                           final AppInfo appInfo,
	                           final @Nullable List<Detail> additionalDetails,
	                           final @Nullable List<File> attachFiles) {
		final String message = buildMessage(activity, feedbackInfo, appInfo, additionalDetails);
		final Intent intent;

		// A non-null list, even an empty one, switches to attachment mode. The message then goes
		// into a text file that is the first attachment once written, and the body is left out.
		if (attachFiles != null) {
			final List<File> attachFileToInclude = new ArrayList<>();
			// If writing fails this is null, so the message is dropped. If the caller's list is
			// also empty, createIntent gets a null body and an empty list and falls back to
			// ACTION_SEND with no text.
			final File messageFile = createTempTextFile(message);
			if (messageFile != null) {
				attachFileToInclude.add(messageFile);
			}
			if (!attachFiles.isEmpty()) {
				attachFileToInclude.addAll(attachFiles);
			}

			intent = createIntent(activity, appInfo, feedbackInfo, null, attachFileToInclude);
		} else {
			intent = createIntent(activity, appInfo, feedbackInfo, message, null);
		}
		// Starts the chooser wrapper from createIntent, not the raw send intent.
		activity.startActivity(intent);
	}

	/**
	 * The message order is: pre-script, heading, fixed device and app lines, storage, locale
	 * language, caller details in list order, then post-script.
	 */
	private String buildMessage(final Activity activity,
	                            final FeedbackInfo feedbackInfo,
	                            final AppInfo appInfo,
	                            final @Nullable List<Detail> additionalDetails) {
		final StringBuilder builder = new StringBuilder();

		if (StringUtils.isNotBlank(feedbackInfo.getPreScript())) {
			builder.append(feedbackInfo.getPreScript()).append("\r\n\r\n");
		}

		builder.append("Device/User Information:");

		builder.append(DETAIL_LINE_START).append("Android Version: ").append(Build.VERSION.RELEASE);
		builder.append(DETAIL_LINE_START).append("Device Board: ").append(Build.BOARD);
		builder.append(DETAIL_LINE_START).append("Device Brand: ").append(Build.BRAND);
		builder.append(DETAIL_LINE_START).append("Device Name: ").append(Build.DEVICE);
		builder.append(DETAIL_LINE_START).append("Device Model: ").append(Build.MODEL);
		builder.append(DETAIL_LINE_START).append("Device Display: ").append(getDisplaySize(activity));
		builder.append(DETAIL_LINE_START).append("Device Network: ").append(getNetworkInfo(activity));
		builder.append(DETAIL_LINE_START).append("Application Version: ").append(appInfo.getVersionName());
		builder.append(DETAIL_LINE_START).append("Application Version Code: ").append(appInfo.getVersionCode());
		builder.append(DETAIL_LINE_START).append("Application Build Time: ").append(formatTime(activity, appInfo.getBuildTime()));
		builder.append(DETAIL_LINE_START).append("Application Package: ").append(appInfo.getPackage());

		// For example, this reads as "total (free free)", using whatever formatMemorySize produces
		// for each value.
		final String internalStorage = formatStorage(ldsStorageUtil.getTotalInternalStorageSize(), ldsStorageUtil.getAvailableInternalStorageSize());
		builder.append(DETAIL_LINE_START).append("Internal Storage: ").append(internalStorage);
		final String externalStorage = formatStorage(ldsStorageUtil.getTotalExternalStorageSize(), ldsStorageUtil.getAvailableExternalStorageSize());
		builder.append(DETAIL_LINE_START).append("External Storage: ").append(externalStorage);

		builder.append(DETAIL_LINE_START).append("Locale Language: ")
				.append(Locale.getDefault().getDisplayLanguage());

		// A null list adds nothing, and an empty list also adds nothing.
		if (additionalDetails != null) {
			for (final Detail detail : additionalDetails) {
				builder.append(DETAIL_LINE_START).append(detail.getKey()).append(": ").append(detail.getValue());
			}
		}

		if (StringUtils.isNotBlank(feedbackInfo.getPostScript())) {
			builder.append("\r\n\r\n").append(feedbackInfo.getPostScript());
		}
		return builder.toString();
	}

	private String formatTime(final Context context, final long epochTime) {
		return DateUtils.formatDateTime(context, epochTime, DATE_FORMAT_FLAGS);
	}

	private String formatStorage(final long totalByteSize, final long availableByteSize) {
		return String.format(FORMAT_STORAGE_TOTAL_AVAILABLE, formatMemorySize(totalByteSize), formatMemorySize(availableByteSize));
	}

	@SuppressLint("DefaultLocale")
	private String formatMemorySize(final long byteSize) {
		// Divides by 1048576 (2^20), so 2147483648 bytes becomes 2048.0 before it is formatted
		// with LdsStorageUtil.FORMAT_MB.
		return String.format(LdsStorageUtil.FORMAT_MB, byteSize / 1048576F);
	}

	/**
	 * Returns type, subtype, detailed state and extra info joined by spaces, with the extra info
	 * empty when null. It returns "Unknown" when there is no connectivity service or no active
	 * network.
	 */
	private String getNetworkInfo(final Context context) {
		final ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (conn != null) {
			final NetworkInfo networkInfo = conn.getActiveNetworkInfo();

			if (networkInfo != null) {
				final String s = networkInfo.getExtraInfo() == null ? "" : networkInfo.getExtraInfo();
				return networkInfo.getTypeName() + ' ' + networkInfo.getSubtypeName() + ' ' + networkInfo.getDetailedState().toString() + ' ' + s;
			}
		}
		return "Unknown";
	}

	/**
	 * Any exception while reading display metrics is logged and reported as "Unknown" instead of
	 * stopping the feedback.
	 */
	private static String getDisplaySize(final Context context) {
		final String s;
		try {
			final DisplayMetrics display = context.getResources().getDisplayMetrics();
			s = display.widthPixels + "x" + display.heightPixels;
		} catch (final Exception e) {
			Log.e(TAG, "Unable to retrieve device display size", e);
			return "Unknown";
		}
		return s;
	}

	private Intent createIntent(final Context context,
	                            final AppInfo appInfo,
	                            final FeedbackInfo feedbackInfo,
	                            final @Nullable String body,
	                            final @Nullable List<File> attachFiles) {
		final Intent intent;

		// ACTION_SEND_MULTIPLE is used only when the body is blank and there is at least one file.
		// Every other case sends the body as EXTRA_TEXT.
		if (!StringUtils.isNotBlank(body) && (attachFiles != null) && !attachFiles.isEmpty()) {
			intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
			attachFiles(context, appInfo.getFileProviderAuthority(), intent, attachFiles);
		} else {
			intent = new Intent(Intent.ACTION_SEND);
			intent.putExtra(Intent.EXTRA_TEXT, body);
		}

		// Both intent kinds share the RFC 822 MIME type, the recipients and the subject.
		intent.setType(FEEDBACK_MIME_TYPE);
		intent.putExtra(Intent.EXTRA_EMAIL, feedbackInfo.getEmailAddresses());
		intent.putExtra(Intent.EXTRA_SUBJECT, feedbackInfo.getSubject());

		// The chooser has a null title, so the platform default title is shown.
		return Intent.createChooser(intent, null);
	}

	/**
	 * Converts each file to a URI and adds read permission so the receiving app can open content
	 * URIs. All URIs go in a single EXTRA_STREAM list.
	 */
	private void attachFiles(final Context context, final String fileProviderAuthority, @Nonnull final Intent intent, final @Nullable List<File> attachFiles) {
		if (attachFiles != null && !attachFiles.isEmpty()) {
			final ArrayList<Uri> fileUris = new ArrayList<>();
			for (final File file : attachFiles) {
				final Uri accessibleUri = getAccessibleUri(context, fileProviderAuthority, file);
				fileUris.add(accessibleUri);
			}
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris);
		}
	}

	private Uri getAccessibleUri(final Context context, final String authority, final File file) {
		// On KitKat and later, FileProvider.getUriForFile throws IllegalArgumentException if the
		// file lies outside the paths configured for the authority. Older versions get a file URI.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ?
				FileProvider.getUriForFile(context, authority, file) :
				Uri.fromFile(file);
	}

	/**
	 * Writes the text to a new "info…txt" file in the external cache directory. If that directory
	 * is null, File.createTempFile uses the default temp directory. An IOException is logged and
	 * yields null.
	 */
	public @Nullable
	File createTempTextFile(@Nonnull final String text) {
		File file = null;
		try {
			final File outputDir = application.getExternalCacheDir();
			file = File.createTempFile("info", ".txt", outputDir);
			FileUtils.writeStringToFile(file, text);
		} catch (final IOException ignore) {
			Log.e(TAG, "Failed to write Feedback message to temp file");
			file = null;
		}
		return file;
	}
}
