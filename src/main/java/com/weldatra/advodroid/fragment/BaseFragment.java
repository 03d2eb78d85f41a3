/*
 * Sets the base lifecycle for fragments. onCreate binds the hosting activity as a
 * FragmentBackHandlerInterface, each onStart registers the fragment with it, and onDestroy
 * disposes every Rx subscription collected in mCompositeDisposable.
 */
package com.weldatra.advodroid.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base class for fragments; implementations must override {@link #onBackPressed}.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Subclasses add their subscriptions here. Once onDestroy disposes it, RxJava disposes
     * anything added later immediately.
     */
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    public FragmentBackHandlerInterface backHandlerInterface;

    public interface FragmentBackHandlerInterface {
        void registerFragment(BaseFragment fragment);
    }

    public interface FragmentStateInterface {
        void onFragmentState();
    }

    public abstract boolean onBackPressed();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must implement the interface, or creation fails with ClassCastException.
        // onStart depends on this field being set here first.
        if (getActivity() instanceof FragmentBackHandlerInterface) {
            backHandlerInterface = (FragmentBackHandlerInterface) getActivity();
        } else {
            throw new ClassCastException("Hosting activity must implement FragmentBackHandlerInterface");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCompositeDisposable.dispose();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration runs on every start, so a fragment that restarts registers again.
        backHandlerInterface.registerFragment(this);
    }
}
