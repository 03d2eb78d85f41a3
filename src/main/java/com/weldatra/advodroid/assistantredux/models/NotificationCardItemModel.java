/*
 * One notification entry on the landing notification card. Its constructor pulls a CacheManager
 * from the shared dependency graph and reads the acknowledge-notification endpoint into an
 * observable field, ready for binding.
 */
package com.weldatra.advodroid.assistantredux.models;

import androidx.databinding.ObservableField;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.advodroid.cache.CacheManager;

import java.util.Objects;

import javax.inject.Inject;

public class NotificationCardItemModel extends BaseAssistantLandingCardItemModel {
    public final ObservableField<String> dismissEndpoint = new ObservableField<>();
    @Inject
    public CacheManager mCacheManager;

    public NotificationCardItemModel(String id, Action action,
                                     String attribution, String title, String imageUrl, String imageBackground,
                                     String deeplinkUrl) {

        // Injection must come first: mCacheManager stays null until this call, and the
        // constructor's last statement dereferences it.
        WeldaTraApplication.getSharedGraph().injectNotificationCardItemModel(this);
        this.attribution = attribution;
        this.title = title;
        this.imageUrl = imageUrl;
        this.imageBackground = imageBackground;
        this.deeplinkUrl = deeplinkUrl;
        this.id = id;
        dismissEndpoint.set(mCacheManager.getAssistantDataCacheManager().getActionEndpoint(AssistantTypesRedux.BootstrapActionTypesEnum.ACK_NOTIFICATION.getValue()));
    }

    /**
     * Equality uses only title, image URL and background, so two notifications with different ids
     * or deep links compare equal when those three match.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(o == null || NotificationCardItemModel.class != o.getClass()) return false;
        BaseAssistantLandingCardItemModel that = (NotificationCardItemModel) o;
        return Objects.equals(title, that.title)
                && Objects.equals(imageUrl, that.imageUrl)
                && Objects.equals(imageBackground, that.imageBackground);
    }
}
