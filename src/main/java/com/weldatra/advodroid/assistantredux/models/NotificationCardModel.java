/*
 * Landing card that lists notification items. Its constructor injects a CacheManager through the
 * application graph and fixes the card's type, layouts and icons. It sets itemsCount to 3 and
 * stores the endpoint used to acknowledge all notifications at once.
 */
package com.weldatra.advodroid.assistantredux.models;

import androidx.databinding.ObservableField;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.dh.android.googleplay.R;

import java.util.Objects;

import javax.inject.Inject;

public class NotificationCardModel extends BaseAssistantLandingCardModel<NotificationCardItemModel> {
    public final ObservableField<String> clearAllEndpoint = new ObservableField<>();
    @Inject
    public CacheManager mCacheManager;

    public NotificationCardModel(String assistantDataUrl, String title) {
        // Must run before the last statement, which reads mCacheManager; this card injects through
        // getInstance().getGraph(), while the item model uses getSharedGraph().
        WeldaTraApplication.getInstance().getGraph().injectNotificationCardModel(this);
        // Sets viewState to 3, the same value the base class starts with.
        viewState.set(3);
        this.type = AssistantTypesRedux.AssistantModelType.NOTIFICATION;
        this.assistantDataUrl = assistantDataUrl;
        itemsCount.set(3);
        this.title.set(title);
        this.layoutResId = R.layout.assistant_landing_card_notifications;
        this.itemLayoutResId = R.layout.assistant_landing_item_notification;
        this.iconResId.set(R.drawable.ic_assistant_card_notifications_redux);
        this.seeAllResId.set(R.drawable.ic_assistant_card_right_chevron);
        clearAllEndpoint.set(mCacheManager.getAssistantDataCacheManager().getActionEndpoint(AssistantTypesRedux.BootstrapActionTypesEnum.ACK_ALL_NOTIFICATION.getValue()));
    }

    /**
     * Cards are equal when title, icon, data URL and clear-all endpoint match; the item list and
     * counts are ignored, so a refreshed card with new items still equals the old one.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(o == null || NotificationCardModel.class != o.getClass()) return false;
        NotificationCardModel that = (NotificationCardModel) o;
        return Objects.equals(title.get(), that.title.get())
                && iconResId.get()
                == that.iconResId.get()
                && Objects.equals(assistantDataUrl, that.assistantDataUrl)
                && Objects.equals(clearAllEndpoint.get(), that.clearAllEndpoint.get());
    }
}
