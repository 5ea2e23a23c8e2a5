package org.valnoria.mobile.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.annotation.AnyRes;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.Loader;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatDrawableManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.devbrackets.android.recyclerext.adapter.RecyclerListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.valnoria.mobile.R;

/**
 * A simple base class for implementing search functionality consistent with other standard search
 * experiences (i.e. Google's search dialog/activity)
 * <p/>
 * Using this class will automatically generate the feel for going into a search mode with the preference
 * of the user and an option for them to back out of search easily. Implementations of this class only
 * need to fill in the necessary features for their search experience.
 * <p/>
 * This class will handle setting up RecyclerView for handling the search suggestions returned from the
 * search query created by {@link #getSearchListLoader()}.  The loader will be automatically used as
 * the user enters search terms and will then update the displayed list based on the suggestions
 * in the list returned from the loader.
 * <p/>
 * Voice recognition and a clear button are also supported through standard course of action and
 * do not need to be additionally handled, only customized through {@link #setVoiceDrawable(Drawable)}
 * and {@link #setClearDrawable(Drawable)}.
 * <p/>
 * Searches are executed through the {@link SearchQueryListener} which
 * will be given callbacks based on the searches being run. The implementation of that listener
 * should be setup to retrieve the data for the results that will be returned from the search.
 * <p/>
 * To make this easier to implement the generic type (&lt;T&gt;), which is required to extend {@link BaseSearchSuggestion}
 * so a concrete class for the search results must be created.  The {@link BaseSearchSuggestion} is responsible
 * for providing the information display as suggestion results in the list.
 * <p/>
 * Extra notes and tips when using this class:
 * <ul>
 * <li>Layout place-holder named <b>lds_commons_activity_search_overlay</b></li>
 * <li>search extras:
 * <br/>
 * <b>Strings:</b> {@link #EXTRA_SEARCH_QUERY} and {@link #EXTRA_SEARCH_HINT}
 * </li>
 * <li>onSavedInstanceState:
 * <br/>
 * The search query saved then used instead of the intent extra
 * </li>
 * <li>Remember to specify this in your manifest:
 * <br/>
 * <code>
 * <pre>
 * &lt;activity
 * 		android:name=".search.SearchActivity"
 * 		android:label="@string/label_search"
 * 		android:parentActivityName=".ParentActivity"
 * 		android:theme="@style/Theme.YourApp.Search" &gt;
 * 	&lt;!-- Support pre-v16 devices --&gt;
 * 	&lt;meta-data
 * 		android:name="android.support.PARENT_ACTIVITY"
 * 		android:value=".ParentActivity" /&gt;
 * &lt;/activity&gt;
 * </pre>
 * </code>
 * </li>
 * </ul>
 *
 * @param <T> A {@link BaseSearchActivity.BaseSearchSuggestion} representing the data returned from a search query
 * @see BaseSearchSuggestion
 * @see SearchQueryListener
 */
public abstract class BaseSearchActivity<T extends BaseSearchActivity.BaseSearchSuggestion> extends AppCompatActivity implements LoaderManager.LoaderCallbacks<List<T>> {
	private static final String TAG = "LdsBaseSearchActivity";

	public static final String EXTRA_SEARCH_QUERY = "EXTRA_SEARCH_QUERY";
	public static final String EXTRA_SEARCH_HINT = "EXTRA_SEARCH_HINT";

	protected static final int VOICE_REQUEST_CODE = 0x8;
	protected static final int VOICE_PERMISSION_REQUEST = 0x10;

	protected EditText searchView;
	protected RecyclerView searchResultsList;
	@Nullable
	protected View searchResultsListContainer;
	@Nullable
	protected ImageView searchAction;
	@Nullable
	protected ImageView backButton;

	@Nullable
	protected Drawable clearDrawable;
	@Nullable
	protected Drawable voiceDrawable;
	@Nullable
	protected Drawable backDrawable;

	@Nullable
	protected String searchHint;
	@Nullable
	protected String searchQuery;

	@Nullable
	protected BaseSearchActivity<T>.SuggestionsAdapter suggestionsAdapter;
	@Nullable
	protected SearchSuggestionListener searchSuggestionListener;
	@Nullable
	protected SearchQueryListener searchQueryListener;

	/**
	 * Last end-icon state, set in afterTextChanged. The drawable setters reuse it to redraw
	 * without changing the state.
	 */
	protected boolean clearShowing;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must provide the ids looked up below. The text field and the results list are
		// used without null checks.
		setContentView(R.layout.lds_commons_activity_search_overlay);

		// Must run before internalSetupViews. setupViews reads searchHint, and the initial text is
		// taken from searchQuery.
		checkSavedStateAndExtras(savedInstanceState);

		searchView = (EditText) findViewById(R.id.lds_commons_search_overlay_text);
		backButton = (ImageView)findViewById(R.id.lds_commons_back_button);
		searchAction = (ImageView) findViewById(R.id.lds_commons_search_action);
		searchResultsList = (RecyclerView) findViewById(R.id.lds_commons_search_results_list);
		searchResultsListContainer = findViewById(R.id.lds_commons_search_list_container);

		//Long click (and with it pasting) is disabled in the search field before Marshmallow
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			searchView.setLongClickable(false);
		}

		internalSetupViews(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putString(EXTRA_SEARCH_QUERY, searchQuery);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Only the voice permission code is handled here. Other request codes are not passed to
		// super.
		if (requestCode == VOICE_PERMISSION_REQUEST) {
			handleVoiceRequestResult(grantResults);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == VOICE_REQUEST_CODE && resultCode == RESULT_OK) {
			// The first match is used. The recognizer was asked for at most one result.
			ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			if (!matches.isEmpty()) {
				onVoiceRecognitionResult(matches.get(0));
			}
		}
	}

	/**
	 * Updates the search text displayed by the layout.
	 * <p/>
	 * This can be used to set the initial search query, and it handles dealing with showing/hiding the
	 * clear search button
	 *
	 * @param searchText The new search text to display
	 */
	public void setSearchText(@Nullable String searchText) {
		searchView.setText(searchText);
		// Puts the cursor at the end of the new text, or at 0 for null.
		searchView.setSelection(searchText != null ? searchText.length() : 0);
		// setText also fires the TextWatcher. This call sets the icon directly, in case
		// afterTextChanged returned early.
		updateSearchDrawables(!StringUtils.isEmpty(searchText));
	}

	/**
	 * Updates the drawable used when the user has text in the search field.
	 *
	 * @param drawable The drawable to use when text is in the search field
	 */
	public void setClearDrawable(@Nullable final Drawable drawable) {
		// The icon is tinted with the theme's ldsCommonsSearchFieldTextColor, which must resolve
		// to a color resource. Passing null removes the clear icon.
		clearDrawable = tint(drawable, ContextCompat.getColor(this, getResolvedResourceId(this, R.attr.ldsCommonsSearchFieldTextColor)));
		// Redraws with the current state so the new drawable appears at once. This needs the views
		// from onCreate, so call it after super.onCreate.
		updateSearchDrawables(clearShowing);
	}

	/**
	 * Updates the drawable used when the user has no text in the search field.
	 *
	 * @param drawable The drawable to use when the search field is empty.
	 */
	public void setVoiceDrawable(@Nullable Drawable drawable) {
		voiceDrawable = tint(drawable, ContextCompat.getColor(this, getResolvedResourceId(this, R.attr.ldsCommonsSearchFieldTextColor)));
		updateSearchDrawables(clearShowing);
	}

    /**
     * Updates the drawable used for the back button.
     *
     * @param drawable The drawable to use for the back button
     */
    public void setBackDrawable(@Nullable Drawable drawable) {
        backDrawable = tint(drawable, ContextCompat.getColor(this, getResolvedResourceId(this, R.attr.ldsCommonsSearchFieldTextColor)));
        updateSearchDrawables(clearShowing);
    }

	/**
	 * Sets the suggestion listener for events on suggestion list items
	 *
	 * @param listener The listener to be notified of suggestion events
	 */
	public void setSearchSuggestionListener(@Nullable SearchSuggestionListener listener) {
		searchSuggestionListener = listener;
	}

	/**
	 * Sets the search query listener for events of search text changed and query submitted
	 *
	 * @param listener The listener to be notified of search query events
	 */
	public void setSearchQueryListener(@Nullable SearchQueryListener listener) {
		searchQueryListener = listener;
	}

	@Override
	public Loader<List<T>> onCreateLoader(int id, Bundle args) {
		// The id and args are ignored. This runs on every restartLoader, so getSearchListLoader
		// must hand back a loader that can serve the current searchQuery each time.
		return getSearchListLoader();
	}

	@Override
	public void onLoadFinished(Loader<List<T>> loader, List<T> data) {
		if (suggestionsAdapter != null) {
			if (searchResultsListContainer != null) {
				// The list container is hidden when the loader returns null or an empty list.
				searchResultsListContainer.setVisibility(data != null && !data.isEmpty() ? View.VISIBLE : View.GONE);
			}

			if (data != null) {
				suggestionsAdapter.set(data);
			} else {
				suggestionsAdapter.clear();
			}

			suggestionsAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onLoaderReset(Loader<List<T>> loader) {
		if (suggestionsAdapter != null) {
			suggestionsAdapter.clear();
		}
	}

	protected void setupViews() {
		//Setup the search listeners
		SearchListener searchListener = new SearchListener();
		searchView.addTextChangedListener(searchListener);
		searchView.setOnEditorActionListener(searchListener);

		searchView.setHint(searchHint);

		setupList();

		if (searchAction != null) {
			searchAction.setOnClickListener(actionsClickListener);
		}

		if ( backButton != null ) {
		    backButton.setOnClickListener( actionsClickListener );
        }

		updateSearchDrawables(clearShowing);
	}

	protected void setupList() {
		// Created once and reused if setupList runs again, so existing suggestions survive a new
		// layout manager.
		if (suggestionsAdapter == null) {
			suggestionsAdapter = new SuggestionsAdapter();
			// Notifications are off because onLoadFinished issues a single notifyDataSetChanged
			// after set or clear.
			suggestionsAdapter.setNotifyOnChange(false);
		}

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		searchResultsList.setLayoutManager(linearLayoutManager);
		searchResultsList.setAdapter(suggestionsAdapter);
	}

	protected void onVoiceRecognitionResult(String text) {
		setSearchText(text);
	}

	/**
	 * The callback that handles what happens when the end drawable on the search field is pressed.
	 * a <code>true</code> as the <code>isClear</code> value is the same as the clear button being pressed.
	 * When performing operations based on <code>isClear</code> this will always be <code>true</code>, unless
	 * it has previously been set to <code>false</code>, so there is no need to do a double check on the clear state.
	 *
	 * @param isClear True if the end drawable should be that of a clear action
	 */
	protected void onSearchEndDrawableClick(boolean isClear) {
		if (isClear) {
			// Clearing fires the TextWatcher with empty text, which switches the end icon back to
			// voice.
			searchView.setText(null);
		} else if (canHandleVoice()) {
			//Check for the record audio permission before starting voice recognition
			if (!hasVoicePermission()) {
				// The rationale flag is false on the first request and after the user chose not to
				// be asked again. In both cases the permission is requested directly.
				if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
					requestVoicePermission();
				} else {
					requestVoicePermissionWithRationale();
				}
			} else {
				startVoiceRecognition(null);
			}
		}
	}

    /**
     * The callback that handles what happens when the back button is pressed.
     * By default this finishes the activity.
     */
    protected void onSearchBackDrawableClick() {
        finish();
    }

	protected void startVoiceRecognition(@Nullable String language) {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		// One result is enough because only the first match is used.
		intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
		intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

		//Specify the language, if there is one presently selected
		if (StringUtils.isNotBlank(language)) {
			// Without a language, the recognizer uses its default.
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
		}

		startActivityForResult(intent, VOICE_REQUEST_CODE);
	}

	protected boolean canHandleVoice() {
		PackageManager pm = getPackageManager();

		//Check if the device can handle speech to text
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
		return !activities.isEmpty();
	}

	protected boolean hasVoicePermission() {
		int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
		return permissionCheck == PackageManager.PERMISSION_GRANTED;
	}

	protected void requestVoicePermission() {
		ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, VOICE_PERMISSION_REQUEST);
	}

	/**
	 * The base implementation does nothing. Subclasses override it to show a rationale.
	 */
	protected void requestVoicePermissionWithRationale() {
		//NOTE: use this to present the user with a rationale for requesting permission
	}

	protected void handleVoiceRequestResult(int[] grantResults) {
		// grantResults is empty when the request was interrupted, which counts as not granted.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			startVoiceRecognition(null);
		}
	}

	protected void updateSearchDrawables(boolean showClear) {
		if (searchAction != null) {
			// The action button is always visible. Only its image switches between clear and
			// voice.
			searchAction.setVisibility(View.VISIBLE);

			Drawable endDrawable = null;
			if (showClear) {
				endDrawable = clearDrawable;
			} else if (canHandleVoice()) {
				endDrawable = voiceDrawable;
			}

			searchAction.setImageDrawable(endDrawable);
		}

		if ( backButton != null ) {
		    backButton.setImageDrawable( backDrawable );
        }
	}

	/**
	 * Tints the provided drawable with the given color
	 *
	 * @param drawable The drawable to be tinted
	 * @param colorRes The color to use
	 * @return The tinted drawable
	 */
	@Nullable
	protected Drawable tint(@Nullable Drawable drawable, @ColorInt int colorRes) {
		// A null drawable passes through, so setters can clear an icon.
		if (drawable == null) {
			return null;
		}

		// Wrapping and mutating gives this drawable its own state. Tinting therefore does not
		// recolor other drawables loaded from the same resource.
		drawable = DrawableCompat.wrap(drawable).mutate();
		DrawableCompat.setTint(drawable, colorRes);
		return drawable;
	}

	/**
	 * Resolves the given theme attribute to a resource id.
	 *
	 * @param context the context whose theme is used
	 * @param resId   the attribute to resolve
	 * @return the resolved resource id
	 */
	@AnyRes
	protected int getResolvedResourceId(Context context, @AttrRes int resId) {
		TypedValue typedValue = new TypedValue();
		Resources.Theme theme = context.getTheme();
		theme.resolveAttribute(resId, typedValue, true);

		// If the attribute still resolves to a reference, the target id is in data; otherwise
		// resourceId names the resource that supplied the value. The result is passed to getColor,
		// so the attribute should point at a color resource.
		return typedValue.type == TypedValue.TYPE_REFERENCE ? typedValue.data : typedValue.resourceId;
	}

	private void internalSetupViews(Bundle savedInstanceState) {
		setupViews();

		//Handle search data
		if (savedInstanceState == null && !StringUtils.isEmpty(searchQuery)) {
			// Only on a fresh start. On recreation the EditText restores its own text, which fires
			// the TextWatcher without going through here.
			setSearchText(searchQuery);
		}
	}

	private void checkSavedStateAndExtras(Bundle savedInstanceState) {
		if (getIntent() != null) {
			// The intent query is used only on a fresh start. After recreation the saved value
			// below wins, but the hint is always re-read from the intent.
			if (savedInstanceState == null && getIntent().hasExtra(EXTRA_SEARCH_QUERY)) {
				searchQuery = getIntent().getStringExtra(EXTRA_SEARCH_QUERY);
			}

			if (getIntent().hasExtra(EXTRA_SEARCH_HINT)) {
				searchHint = getIntent().getStringExtra(EXTRA_SEARCH_HINT);
			}
		}

		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey(EXTRA_SEARCH_QUERY)) {
				// The saved value may itself be null. It is the last query that triggered a load,
				// not necessarily the visible text.
				searchQuery = savedInstanceState.getString(EXTRA_SEARCH_QUERY, null);
			}
		}
	}

	private View.OnClickListener actionsClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(v == searchAction){
				// Clear versus voice is decided from the current text, not from clearShowing.
				onSearchEndDrawableClick(searchView.getText().toString().length() > 0);
			}else if(v == backButton){
				onSearchBackDrawableClick();
			}
		}
	};

	protected void loadSuggestions() {
		// Loader id 0 is the only one used. Restarting replaces any running load, so results for
		// an earlier query are not delivered after a newer one starts.
		getSupportLoaderManager().restartLoader(0, null, this);
	}

	/**
	 * This can be used to restrict the calls to load the suggestions based on the entered text and the entered text that matches the searchQuery
	 *
	 * @param searchQueryIsDifferent <code>True</code> if the search query is different than the suggestion entered text, otherwise <code>false</code>
	 * @return True if the suggestions should be loaded
	 */
	protected boolean shouldLoadSuggestions(boolean searchQueryIsDifferent) {
		// Default always loads, even when the text equals the stored query.
		return true;
	}

	/**
	 * Returns the loader to be used for the search.
	 * <p/>
	 * This loader should not include a filter parameter if possible
	 * and the search logic should be handled through the {@link SearchQueryListener}.
	 *
	 * @return The loader to be used for retrieving the data for the search suggestions
	 */
	protected abstract Loader<List<T>> getSearchListLoader();

	/*
	 * Inner classes
	 */

	/**
	 * The listener for the required actions related to search
	 */
	private class SearchListener implements TextView.OnEditorActionListener, TextWatcher {

		@Override
		public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
			//Check the action id and key event to see if the search button was pressed
			if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
				// Returns false when there is no listener, letting the editor apply its default
				// action. keyEvent is null for IME actions, hence the null check.
				return searchQueryListener != null && searchQueryListener.onSearchQuerySubmit(textView.getText().toString());
			}

			return false;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			//no-op
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			//If we are reloading the data from the same search query there is no real reason to continue forward (rotation, locale change, etc.)
			if (suggestionsAdapter != null && suggestionsAdapter.getItemCount() != 0 && searchQuery != null && searchQuery.equals(s.toString())) {
				return;
			}

			//Notify the loader that the data has changed
			if (shouldLoadSuggestions(searchQuery == null && !StringUtils.isEmpty(s) || searchQuery != null && !searchQuery.equals(s.toString()))) {
				searchQuery = s.toString();
				loadSuggestions();
			}

			//Notify the listener that the query ran has changed, this will always notify for empty queries
			if (searchQueryListener != null) {
				// Receives searchQuery, not the field text. These differ whenever
				// shouldLoadSuggestions refused the update, and the value can be null if no load
				// has happened yet.
				searchQueryListener.onSearchQueryChange(searchQuery);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
			//If we are reloading the data from the same search query we can assume the view is already properly setup
			if (searchQuery != null && !searchQuery.equals(s.toString())) {
				return;
			}

			clearShowing = s.length() > 0;
			updateSearchDrawables(clearShowing);
		}
	}

	/**
	 * A simple view holder for search suggestions.
	 * It is based on the standard layout <b>lds_commons_list_item_search_suggestion</b>,
	 * which can be overridden by having your own defined resource.
	 * <p/>
	 * Clicks are handled and broadcasted to the {@link SearchSuggestionListener} being notified of them
	 */
	private static class SearchSuggestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		@SuppressLint("InflateParams")
		public static SearchSuggestionViewHolder newInstance(ViewGroup parent, SearchSuggestionListener searchSuggestionListener) {
			// A null parent means layout_* attributes on the item root are ignored, so the row
			// gets the RecyclerView's default layout params.
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lds_commons_list_item_search_suggestion, null, false);
			return new SearchSuggestionViewHolder(view, searchSuggestionListener);

		}

		SearchSuggestionListener searchSuggestionListener;
		View itemView;

		ImageView preImageView;
		ImageView postImageView;
		TextView textView;
		View itemContainer;

		public SearchSuggestionViewHolder(View view, SearchSuggestionListener searchSuggestionListener) {
			super(view);

			itemView = view;
			// The holder is stored as the view's tag so it can be recovered from the view.
			itemView.setTag(this);
			this.searchSuggestionListener = searchSuggestionListener;

			preImageView = (ImageView) view.findViewById(R.id.lds_commons_search_suggestion_pre_image);
			postImageView = (ImageView) view.findViewById(R.id.lds_commons_search_suggestion_post_image);
			textView = (TextView) view.findViewById(R.id.lds_commons_search_suggestion_text);
			itemContainer = view.findViewById(R.id.lds_commons_search_container);

            preImageView.setOnClickListener(this);
            postImageView.setOnClickListener(this);
            itemContainer.setOnClickListener(this);
		}

		public void setText(CharSequence text) {
			textView.setText(text);
		}

		/**
		 * Sets the predefined space image to the provided drawable, if null will remove the image and create the expected alignment
		 *
		 * @param drawable The drawable to use for the image
		 */
		public void setPreImage(@Nullable Drawable drawable) {
			preImageView.setImageDrawable(drawable);
			// GONE removes the image's space so the text lines up where the image would be.
			preImageView.setVisibility(drawable != null ? View.VISIBLE : View.GONE);
		}

		/**
		 * Sets the predefined space image to the provided drawable, if null will remove the image and create the expected alignment
		 *
		 * @param drawable The drawable to use for the image
		 */
		public void setPostImage(@Nullable Drawable drawable) {
			postImageView.setImageDrawable(drawable);
			postImageView.setVisibility(drawable != null ? View.VISIBLE : View.GONE);
		}

        @Override
        public void onClick(View view) {
            if (searchSuggestionListener != null) {
                // The position can be RecyclerView.NO_POSITION if the row is being removed or the
                // adapter has not laid it out yet.
                if(view.getId() == R.id.lds_commons_search_suggestion_pre_image) searchSuggestionListener.onPreIconClicked(getAdapterPosition());
                else if(view.getId() == R.id.lds_commons_search_suggestion_post_image) searchSuggestionListener.onPostIconClicked(getAdapterPosition());
                else searchSuggestionListener.onSearchSuggestionSelected(getAdapterPosition());
            }
        }
    }

	/**
	 * A simply adapter used to populate the data for the list
	 */
	protected class SuggestionsAdapter extends RecyclerListAdapter<SearchSuggestionViewHolder, T> {
		/**
		 * Keyed by drawable id alone. The tint applied the first time an id is seen is reused for
		 * every later suggestion with that id, whatever tint attribute it asks for. Lookups that
		 * return null are not stored, so they are retried on each bind.
		 */
		private Map<Integer, Drawable> drawableCache = new HashMap<>();

		@Override
		public SearchSuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// The listener is captured when the holder is created. Holders made before a later
			// setSearchSuggestionListener call keep the old listener, which may be null.
			return SearchSuggestionViewHolder.newInstance(parent, searchSuggestionListener);
		}

		@Override
		public void onBindViewHolder(SearchSuggestionViewHolder holder, int position) {
			T suggestion = getItem(position);
			if (suggestion != null) {
				//Set the values
				holder.setText(suggestion.getSuggestion(holder.itemView.getContext()));
				holder.setPreImage(getDrawableFromResourceValue(suggestion.getPreIcon(), suggestion.getTintAttr(true)));
				holder.setPostImage(getDrawableFromResourceValue(suggestion.getPostIcon(), suggestion.getTintAttr(false)));
			}
		}

		@Nullable
		private Drawable getDrawableFromResourceValue(@DrawableRes int drawableId, @AttrRes int tintAttr) {
			// 0 means no icon, as in BaseSearchSuggestion, so the image view is hidden.
			if (drawableId == 0) {
				return null;
			} else if (drawableCache.containsKey(drawableId)) {
				return drawableCache.get(drawableId);
			} else {
				AppCompatDrawableManager drawableManager = AppCompatDrawableManager.get();
				Drawable icon = drawableManager.getDrawable(BaseSearchActivity.this, drawableId);
				if (icon != null) {
					// A tint attribute of 0 leaves the icon untinted.
					if (tintAttr != 0) {
						icon = tint(icon, ContextCompat.getColor(BaseSearchActivity.this, getResolvedResourceId(BaseSearchActivity.this, tintAttr)));
					}

					//Place the item in the cache
					drawableCache.put(drawableId, icon);
				}

				return icon;
			}
		}
	}

	/**
	 * A simple interface for objects that present data in the {@link BaseSearchActivity.SuggestionsAdapter}
	 */
	public interface BaseSearchSuggestion {

		/**
		 * Retrieves the String to be displayed for the suggestion
		 *
		 * @param context The context to use to retrieve the String
		 * @return The String suggestion to display
		 */
		String getSuggestion(Context context);

		/**
		 * Retrieves the resource id to use for the Drawable image contained in the predefined
		 * item pre space.
		 *
		 * @return The resource id for the drawable to use, or 0 for none
		 * @see R.id#lds_commons_search_suggestion_pre_image
		 */
		@DrawableRes
		int getPreIcon();

		/**
		 * Retrieves the resource id to use for the Drawable image contained in the predefined
		 * item post space.
		 *
		 * @return The resource id for the drawable to use, or 0 for none
		 * @see R.id#lds_commons_search_suggestion_post_image
		 */
		@DrawableRes
		int getPostIcon();

		/**
		 * Suggestion drawables can be tinted if necessary, otherwise they will be left as is.
		 * This should be a resolved attribute (i.e. android.R.attr.textColorPrimaryInverse)
		 *
		 * @param pre True for {@link #getPreIcon()}, False for {@link #getPostIcon()} drawables
		 * @return An attribute resource id for tinting the icon or 0 for none
		 */
		@AttrRes
		int getTintAttr(boolean pre);

	}

	public interface SearchSuggestionListener {
	    void onPreIconClicked(int position);
	    void onPostIconClicked(int position);
		void onSearchSuggestionSelected(int position);
	}

	public interface SearchQueryListener {
		/**
		 * Called when the search query changes.  This will be called for every character
		 * entered or removed from the search query in the search edit field
		 *
		 * @param searchText The current search query
		 */
		void onSearchQueryChange(String searchText);

		/**
		 * Called when the user has submitted a query for the search to be performed
		 *
		 * @param searchText The search query
		 * @return True if the submit was handled
		 */
		boolean onSearchQuerySubmit(String searchText);
	}
}
