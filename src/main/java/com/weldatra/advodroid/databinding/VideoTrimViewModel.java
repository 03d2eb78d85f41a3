/*
 * Holds the views of a video trimming layout: the root CoordinatorLayout, a ProgressBar and a
 * K4LVideoTrimmer. A subclass passes these in once it has mapped the layout. No bindable variables
 * are declared.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.videotrimmer.K4LVideoTrimmer;

public abstract class VideoTrimViewModel extends ViewDataBinding {


    public final CoordinatorLayout content;

    public final ProgressBar progress;

    public final K4LVideoTrimmer videoTrimmer;

    public VideoTrimViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , CoordinatorLayout content
        , ProgressBar progress
        , K4LVideoTrimmer videoTrimmer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.progress = progress;
        this.videoTrimmer = videoTrimmer;
    }
}
