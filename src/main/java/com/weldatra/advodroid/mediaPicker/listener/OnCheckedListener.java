/*
 * Callback that reports one checked or unchecked state change.
 */
package com.weldatra.advodroid.mediaPicker.listener;

public interface OnCheckedListener {

    void onChecked(boolean isChecked);
}
