package org.valnoria.mobile.about.loader

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.support.v4.content.AsyncTaskLoader
import android.util.Log
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.TimeZone
import org.apache.commons.io.IOUtils
import org.json.JSONException
import org.json.JSONObject
import org.valnoria.mobile.about.LegalData

class LegalDataLoader(context: Context) : AsyncTaskLoader<LegalData>(context) {
    private val connectivityManager: ConnectivityManager
    private var data: LegalData? = null

    init {
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // format is shared by every instance and set to UTC, so each "yyyy-MM-dd" value parses to
        // midnight UTC of that day in epoch milliseconds.
        format.timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun onStartLoading() {
        if (data != null) {
            deliverResult(data)
        }

        if (takeContentChanged() || data == null) {
            forceLoad()
        }
    }

    override fun onStopLoading() {
        cancelLoad()
    }

    override fun onCanceled(data: LegalData?) {
        this.data = null
    }

    override fun loadInBackground(): LegalData? {
        // A null result is cached as null, so the next onStartLoading forces another attempt.
        if (!isConnected) {
            return null
        }

        Log.d(TAG, "Fetching Legal Data...")

        // Zero stays as the value for every field that a failure keeps from being read.
        var termsLastUpdated : Long = 0
        var privacyLastUpdated : Long = 0
        var copyrightYear : Long = 0

        var urlConnection: HttpURLConnection? = null
        try {
            val url = URL(URL_STRING)
            urlConnection = url.openConnection() as HttpURLConnection
            val inputStream = urlConnection.inputStream
            val json = JSONObject(IOUtils.toString(inputStream))

            termsLastUpdated = format.parse(json.getString(TERMS)).time
            privacyLastUpdated = format.parse(json.getString(PRIVACY)).time
            copyrightYear = json.getLong(COPYRIGHT)
        } catch (e: IOException) {
            Log.e(TAG, "Failed to get dates", e)
        } catch (e: JSONException) {
            Log.e(TAG, "Failed to parse json", e)
        } catch (e: ParseException) {
            Log.e(TAG, "Failed to parse time", e)
        } finally {
            // Runs on success and on every caught failure, so the connection is always released.
            if (urlConnection != null) {
                urlConnection.disconnect()
            }
        }

        // The fourth value is the fetch time, set even when the fetch failed and every date is 0.
        return LegalData(termsLastUpdated, privacyLastUpdated, copyrightYear, System.currentTimeMillis())
    }

    override fun onReset() {
        super.onReset()
        onStopLoading()
        data = null
    }

    override fun deliverResult(data: LegalData?) {
        if (isReset)  {
            return
        }

        this.data = data

        if (isStarted) {
            super.deliverResult(data)
        }
    }

    /**
     * True only when an active network exists and reports itself connected; loadInBackground
     * checks this before each fetch.
     */
    val isConnected: Boolean
        get() {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnected
        }

    companion object {

        private val TAG = LegalDataLoader::class.java.simpleName
        /**
         * Built with the default locale; the annotation only silences lint's warning about that.
         */
        @SuppressLint("SimpleDateFormat")
        private val format = SimpleDateFormat("yyyy-MM-dd")
        private val URL_STRING = "https://assets.example/mobile/config/legal/dates.json"
        private val TERMS = "terms"
        private val PRIVACY = "privacy"
        private val COPYRIGHT = "copyright"
    }
}
