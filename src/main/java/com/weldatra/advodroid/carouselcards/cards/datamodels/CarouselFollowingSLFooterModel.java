/*
 * Data-binding model for the following-carousel footer, whose one handler opens ExploreActivity.
 */
package com.weldatra.advodroid.carouselcards.cards.datamodels;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.explore.ExploreActivity;

public class CarouselFollowingSLFooterModel extends BaseObservable {

    /**
     * Starts the activity from the clicked view's own context, so it needs no stored context.
     */
    public void onExploreClicked(View view) {
        Context context = view.getContext();
        context.startActivity(new Intent(context, ExploreActivity.class));
    }

}
