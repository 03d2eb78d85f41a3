/*
 * Implements activity lifecycle callbacks that keep process-wide static counts of created,
 * resumed, stopped and destroyed activities. Every created activity gets a secure window, and each
 * resume runs the root check unless the activity implements SkipSecureCheckActivity. When
 * isLeakCanaryEnabled is true, destroyed activities, and destroyed fragments of FragmentActivity
 * hosts, are passed to the ref watcher.
 */
package com.weldatra.advodroid;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.weldatra.advodroid.security.RootDetectionUtil;
import com.weldatra.advodroid.security.SkipSecureCheckActivity;

public class ActivityLifeCycleHandler implements Application.ActivityLifecycleCallbacks {
	/**
	 * The counters are static and only ever incremented here, so they accumulate for the life of
	 * the process.
	 */
	public static int resumedActivityCount;
	public static int stoppedActivityCount;
	public static int destroyedActivityCount;
	public static int createdActivityCount;

	/**
	 * Created minus destroyed: 5 created and 3 destroyed gives 2 alive. Resumed and stopped counts
	 * play no part.
	 */
	public static int getAliveActivityCount(){
		return  createdActivityCount-destroyedActivityCount;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle bundle) {
		// Setting FLAG_SECURE at creation keeps the window out of screenshots and non-secure
		// displays from the first frame.
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		createdActivityCount++;
		if(WeldaTraApplication.isLeakCanaryEnabled()) {
			// Registration is recursive (true), so fragments in child fragment managers are
			// reported too. Plain Activity instances get no fragment watching.
			if (activity instanceof FragmentActivity) {
				((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
					@Override
					public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
						super.onFragmentDestroyed(fm, f);
						// The destroyed fragment goes to the watcher obtained through its host
						// activity.
						WeldaTraApplication.getRefWatcher(activity).watch(f);
					}
				}, true);
			}
		}
	}

	@Override
	public void onActivityStarted(Activity activity) {

	}

	@Override
	public void onActivityResumed(Activity activity) {
		resumedActivityCount++;
		// Activities marked with SkipSecureCheckActivity are not checked
		if (!(activity instanceof SkipSecureCheckActivity)) {
			// Runs on every resume, not just creation, so coming back to an activity re-runs the
			// check.
			RootDetectionUtil.checkForRoot(activity);
		}

	}

	@Override
	public void onActivityPaused(Activity activity) {

	}

	@Override
	public void onActivityStopped(Activity activity) {
		stoppedActivityCount++;
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		destroyedActivityCount++;
		if(WeldaTraApplication.isLeakCanaryEnabled()) {
			WeldaTraApplication.getRefWatcher(activity).watch(activity);
		}
	}
}
