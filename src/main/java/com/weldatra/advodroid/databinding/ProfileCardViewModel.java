/*
 * Base binding for a profile carousel card. It holds final references to the list, the image area,
 * the multi-state view, the root and the title icon, plus the two variables that the subclass
 * reads in executeBindings: a click handler and the card model.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.cards.UserProfileCarouselCardModel;

public abstract class ProfileCardViewModel extends ViewDataBinding {

    public final RecyclerView dataList;
    public final RelativeLayout imageLayout;
    public final SCMultiStateView multistate;
    public final LinearLayout root;
    public final ImageView titleicon;

    /**
     * executeBindings reads this field without a lock; set it through the subclass's
     * setButtonHandler so that its dirty bit is raised.
     */
    public BaseArticleCardClickHandler mButtonHandler;
    public UserProfileCarouselCardModel mData;
    public ProfileCardViewModel(Object _bindingComponent, View root_, int localFieldCount
        , RecyclerView dataList, RelativeLayout imageLayout
        , SCMultiStateView multistate, LinearLayout root
        , ImageView titleicon
        ) {
        super(_bindingComponent, root_, localFieldCount);
        this.dataList = dataList;
        this.imageLayout = imageLayout;
        this.multistate = multistate;
        this.root = root;
        this.titleicon = titleicon;
    }

}
