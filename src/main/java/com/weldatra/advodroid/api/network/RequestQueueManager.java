/*
 * Owns the app's Volley request queues behind one shared instance obtained from getInstance. The
 * constructor builds the main queue with ten network threads. A separate stream queue, built on
 * first use with two threads and InputStreamNetwork, uses the same cache directory.
 * addToRequestQueue always adds to the main queue, and both cancel methods act only on that queue.
 */
package com.weldatra.advodroid.api.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.InputStreamNetwork;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

public class RequestQueueManager {
  public static final String TAG = WeldaTraApplication.class.getSimpleName();
  public static RequestQueueManager instance;
  public static Context appContext;
  public RequestQueue queue;
  public RequestQueue streamQueue;

  public RequestQueueManager(Context context) {
    // Static and taken from getApplicationContext rather than the context passed in; each call to
    // the constructor overwrites it.
    appContext = context.getApplicationContext();
    this.queue = getQueue();
  }

  public static synchronized RequestQueueManager getInstance(Context context) {
    if (instance == null) {
      instance = new RequestQueueManager(context);
    }
    return instance;
  }

  public RequestQueue getStreamQueue() {
    if (streamQueue == null) {
      OkHttpStack stack = new OkHttpStack();
      File cacheDir = new File(appContext.getCacheDir(), "volley");
      // 20 * 1024 * 1024 = 20,971,520 bytes, the same cap the main queue sets on the same volley
      // directory.
      final int DISK_CACHE_SIZE = 20 * 1024 * 1024; // 20mb
      final int MAX_NETWORK_THREAD_POOL_SIZE = 2;
      DiskBasedCache diskBasedCache = new DiskBasedCache(cacheDir, DISK_CACHE_SIZE);
      InputStreamNetwork network = new InputStreamNetwork(stack);
      streamQueue = new RequestQueue(diskBasedCache, network, MAX_NETWORK_THREAD_POOL_SIZE);
      // The queue dispatches nothing until start() launches its threads.
      streamQueue.start();
    }
    return streamQueue;
  }

  public RequestQueue getQueue() {
    if (queue == null) {
      OkHttpStack stack = new OkHttpStack();
      File cacheDir = new File(appContext.getCacheDir(), "volley");
      final int DISK_CACHE_SIZE = 20 * 1024 * 1024; // 20mb
      final int MAX_NETWORK_THREAD_POOL_SIZE = 10;
      DiskBasedCache diskBasedCache = new DiskBasedCache(cacheDir, DISK_CACHE_SIZE);
      BasicNetwork network = new BasicNetwork(stack);
      queue = new RequestQueue(diskBasedCache, network, MAX_NETWORK_THREAD_POOL_SIZE);
      queue.start();
    }
    return queue;
  }

  public <T> void addToRequestQueue(Request<?> req, String tag) {
    // A null or empty tag falls back to TAG, the simple name of the application class, so
    // cancelAll(TAG) reaches every request added without a tag.
    req.setTag(StringUtils.isEmpty(tag) ? TAG : tag);
    getQueue().add(req);
  }

  public void cancelAll(Object tag) {
    if (queue != null) {
      queue.cancelAll(tag);
    }
  }

  public void cancelAllRequests() {
    if (queue != null) {
      // The filter accepts every request, so this cancels all pending requests on the main queue
      // whatever their tag.
      queue.cancelAll(new RequestQueue.RequestFilter() {
        @Override
        public boolean apply(Request<?> request) {
          return true;
        }
      });
    }
  }
}
