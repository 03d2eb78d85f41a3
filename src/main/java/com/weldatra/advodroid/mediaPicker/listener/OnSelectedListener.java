/*
 * Callback that delivers chosen media as a list of Uris and a list of paths.
 */
package com.weldatra.advodroid.mediaPicker.listener;

import android.net.Uri;

import java.util.List;

public interface OnSelectedListener {

    void onSelected(List<Uri> uriList, List<String> pathList);
}
