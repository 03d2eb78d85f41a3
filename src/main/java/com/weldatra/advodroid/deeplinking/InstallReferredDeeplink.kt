/*
 * Reads the Play install referrer and, when it is a non-empty HTTPS deep link for this app, passes
 * it to the cache manager's removeUserData. connectReferrerClient builds a fresh client and
 * registers this object as its listener. The setup callback reads the referrer details, closes the
 * connection on every result, and schedules a retry when the service is unavailable, disconnected
 * or the read fails. Retries run on one shared Timer after a fixed delay and stop once the retry
 * counter passes the limit.
 */
package com.weldatra.advodroid.deeplinking

import android.content.Context
import android.webkit.URLUtil
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.util.network.WebUtils
import org.apache.commons.lang3.StringUtils
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask

class InstallReferredDeeplink(mContext : Context , cacheManager : CacheManager?) : InstallReferrerStateListener {

    private val cacheManager : CacheManager? = cacheManager

    companion object {
        /**
         * This is the retry limit, and it also sets the delay: 5 × 500 gives 2500 ms before each
         * reconnect.
         */
        private const val MAX_RETRY_COUNT = 5;

    }
    /**
     * Goes up with each scheduled retry and is never reset, so the limit covers the whole life of
     * this object.
     */
    private var retryCount : Int = 0
    /**
     * Replaced on each connection attempt; closeReferrerConnection needs connectReferrerClient to
     * have run first, or the lateinit access throws.
     */
    private lateinit var referrerClient: InstallReferrerClient
    /**
     * All retries run on this single Timer thread, not on the caller's thread.
     */
    private val retryTimer: Timer = Timer()
    private val context = mContext
    fun connectReferrerClient() {
        try {

            referrerClient = InstallReferrerClient.newBuilder(context).build()
            referrerClient.startConnection(this);

        } catch (e: SecurityException) {
            Timber.e("Install referrer client could not start connection ${e}")
        }
    }

    fun closeReferrerConnection() {
        // Ends the connection only when the client reports ready; otherwise nothing is closed.
        if (referrerClient.isReady()) {
            // Connection established.
            try {
                referrerClient.endConnection()
            } catch (e :Exception) {
                Timber.e("Error closing referrer connection ${e}")
            }

        }
    }

    fun scheduleRetry() : Unit {
        // The check comes before the increment, so the counter runs from 0 through 5 and six
        // retries are scheduled before this branch stops them.
        if(retryCount>MAX_RETRY_COUNT) {
            Timber.d("Already retried ${MAX_RETRY_COUNT} times. Disconnecting...")
            closeReferrerConnection()
            return;
        }

        // Every attempt waits the same MAX_RETRY_COUNT*500 ms, that is 2500 ms, with no backoff.
        retryTimer.schedule(object : TimerTask() {
            override fun run() {
                connectReferrerClient()
            }

        }, MAX_RETRY_COUNT*500.toLong())

        retryCount++
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Retry is the default. OK with readable details, FEATURE_NOT_SUPPORTED, DEVELOPER_ERROR
        // and unknown codes clear it, so SERVICE_UNAVAILABLE, SERVICE_DISCONNECTED and a failed
        // read retry.
        var shouldRetry :Boolean = true;
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                // Connection established.
                try {
                    var referrerUrl:String? = null;
                    val response: ReferrerDetails = referrerClient.installReferrer
                    referrerUrl = response.installReferrer
                    // The referrer is used only if it is non-empty, HTTPS and recognised by
                    // WebUtils as a deep link.
                    if(StringUtils.isNotEmpty(referrerUrl) && URLUtil.isHttpsUrl(referrerUrl) && WebUtils.isUrlDeepLink(context,referrerUrl)) {
                        if(cacheManager!=null) {
                            cacheManager?.removeUserData(referrerUrl)
                            Timber.d("Install referrer setting cached deeplink: ${referrerUrl}")
                        }
                    }
                    // The timestamps and the instant flag are read only for logging.
                    val referrerClickTime: Long = response.referrerClickTimestampSeconds
                    val appInstallTime: Long = response.installBeginTimestampSeconds
                    val instantExperienceLaunched: Boolean = response.googlePlayInstantParam
                    Timber.d( "Install referrer: $referrerUrl")
                    Timber.d( "Install referrerClickTime: $referrerClickTime")
                    Timber.d("Install appInstallTime: $appInstallTime")
                    Timber.d("Install instantExperienceLaunched: $instantExperienceLaunched")

                    // Reached only when reading the details did not throw; an exception leaves
                    // shouldRetry true.
                    shouldRetry = false
                } catch (e : Exception) {
                    Timber.e("There was an error fetching your referrer details. $e")
                }
            }

            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                Timber.d("API not available on the current Play Store app.")
                shouldRetry = false
            }
            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE ->
                Timber.d("Service is currently unavailable.")
            InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED -> {
                Timber.d("Service was disconnected unexpectedly.")
            }
            InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR -> {
                Timber.e("Unexpected error.")
                shouldRetry = false
            }
            else -> shouldRetry = false

        }
        // Closing before any retry means each retry builds a new client through
        // connectReferrerClient.
        closeReferrerConnection()
        if(shouldRetry) {
            scheduleRetry()
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
        Timber.d("Install Referrer Service Disconnected.")
        // A dropped service connection also counts toward the retry limit.
        scheduleRetry()
    }

}
