package com.weldatra.advodroid.assistant;

import com.weldatra.advodroid.api.model.ApiButtonModel;

/**
 * Receives the button a user tapped on an assistant discover item.
 */
public interface UserActionInteractor {
    void onButtonClicked(ApiButtonModel button);
}
