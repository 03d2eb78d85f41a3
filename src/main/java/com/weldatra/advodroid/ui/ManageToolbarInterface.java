package com.weldatra.advodroid.ui;

import androidx.appcompat.widget.Toolbar;

/**
 * Lets implementers configure a toolbar with a title and back navigation.
 */
public interface ManageToolbarInterface {
    /**
     * showBackNavigation chooses whether the toolbar shows back navigation.
     */
    void configureToolbar(Toolbar toolbar, String title, boolean showBackNavigation);
}
