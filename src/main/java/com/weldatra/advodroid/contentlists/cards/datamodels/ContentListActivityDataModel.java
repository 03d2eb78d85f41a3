/*
 * Observable holder for a screen's title, subtitle and visibility. Each setter stores the value
 * and raises its own property id so bound views refresh; direct writes to the public fields raise
 * nothing.
 */
package com.weldatra.advodroid.contentlists.cards.datamodels;

import androidx.databinding.BaseObservable;

public class ContentListActivityDataModel extends BaseObservable {

    public String title;
    public String subtitle;
    public boolean visible;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyPropertyChanged(58);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyPropertyChanged(183);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(153);
    }
}
