package com.weldatra.advodroid.videoplayer.datamodels;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * Binding data of the video player screen: whether the player is loading (the progress bar shows while it is).
 */
public class VideoPlayerModel extends BaseObservable {

    public boolean loading;

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(133);
    }
}
