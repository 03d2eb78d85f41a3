/*
 * Wraps one share target, described either by an installed package's PackageInfo or by an
 * activity's ResolveInfo. A static binding helper puts that target's label and icon into a
 * TextView and an ImageView.
 */
package com.weldatra.advodroid.ui.common.sharedialog.datamodels;

import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.WeldaTraApplication;

public class ShareDataModel extends BaseObservable {

    private PackageInfo packageInfo;
    private ResolveInfo resolveInfo;

    /**
     * Each constructor sets just one source and leaves the other null; bindLabelAndIcon and the
     * share code tell the two kinds apart by that null.
     */
    public ShareDataModel(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    public ShareDataModel(ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
    }


    /**
     * PackageInfo wins when it is set; otherwise resolveInfo is read, so the model must have been
     * built with a non-null argument. Both label and icon are loaded through the application's
     * PackageManager.
     */
    public static void bindLabelAndIcon(TextView labelText, ImageView iconImage, ShareDataModel shareDataModel) {
        if (shareDataModel.packageInfo != null) {
            labelText.setText(shareDataModel.packageInfo.applicationInfo.loadLabel(WeldaTraApplication.getInstance().getPackageManager()).toString());
            iconImage.setImageDrawable(shareDataModel.packageInfo.applicationInfo.loadIcon(WeldaTraApplication.getInstance().getPackageManager()));

        } else {
            labelText.setText(shareDataModel.resolveInfo.loadLabel(WeldaTraApplication.getInstance().getPackageManager()).toString());
            iconImage.setImageDrawable(shareDataModel.resolveInfo.loadIcon(WeldaTraApplication.getInstance().getPackageManager()));

        }
    }

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public ResolveInfo getResolveInfo() {
        return resolveInfo;
    }



}
