/*
 * Turns a list of feeds into RecyclerView items for a carousel. setFeeds keeps only channel-follow
 * call-to-action feeds, as promoted channel cards, optionally puts a header card first and a
 * footer card last, and hands the list to the base adapter. getItemLayoutId picks each item's
 * layout by its class, and bindItem adds the shared click handler to every bound item. The cache
 * manager is injected from the application graph in the constructor.
 */
package com.weldatra.advodroid.carouselcards;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.adapter.recycler.MultiTypeDataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.carouselcards.cards.datamodelInitializers.CarouselCardInitializer;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselFollowingSLFooterModel;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselHeaderCard;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.dh.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CarouselCardListAdapter extends MultiTypeDataBoundAdapter{

    @Inject
    public CacheManager mCacheManager;

    public boolean showHeader;
    public ApplicationConstants.ShortListType shortListType;
    public String cardSource;
    public String listId;

    public BaseArticleCardClickHandler clickHandler;
    public boolean useAltInitializer;

    public CarouselCardListAdapter(String cardSource,
                                   String sourceName, boolean useAltInitializer,
                                   boolean showHeader, ApplicationConstants.ShortListType shortListType, String listId, BaseArticleCardClickHandler clickHandler) {
        this.showHeader = showHeader;
        this.useAltInitializer = useAltInitializer;
        this.shortListType = shortListType;
        this.cardSource = cardSource;
        this.listId = listId;
        this.clickHandler = clickHandler;
        // Injection runs in the constructor, so mCacheManager is set before any setFeeds call
        // passes it to the card initializer.
        WeldaTraApplication.from(WeldaTraApplication.getInstance()).getGraph().injectCarouselCardListAdapter(this);

    }


    @Override
    public int getItemLayoutId(int position) {
        Object item = getItem(position);
        // A null item shows the loading layout; an item of any class not handled below gets 0.
        if (item == null)
            return R.layout.assistant_landing_loading;
        if(item instanceof CarouselPromotedChannelCard)
            return R.layout.promoted_channel_list_card;

        if (item instanceof CarouselHeaderCard) {
            return R.layout.carousel_header_card;
        }
        else if (item instanceof CarouselFollowingSLFooterModel) {
            return R.layout.carousel_following_footer_card;
        }
        return 0;
    }

    public void setFeeds(List<Feed> feeds) {
        List<Object> models = new ArrayList<>();
        CarouselPromotedChannelCard card;
        // index counts every feed, not just the kept ones. For feeds [article,
        // cta/channel_follow], the one card gets position "1".
        int index = 0;
        for (Feed feed : feeds) {
            card = null;
            // getType, and getSubType for cta feeds, must be non-null, since equals is called on
            // them.
            if(feed.getType().equals("cta")) {
                if (feed.getAttributes().getSubType().equals("channel_follow")) {
                    // When true, createPromotedCard is used; otherwise
                    // createPromotedCardWithFallbackId is called with the same arguments.
                    if (useAltInitializer) {
                        card = CarouselCardInitializer.createPromotedCard(feed, cardSource, String.valueOf(index), feed.getAttributes().getSubjectId(), listId, mCacheManager);
                    } else {
                        card = CarouselCardInitializer.createPromotedCardWithFallbackId(feed, cardSource, String.valueOf(index), feed.getAttributes().getSubjectId(), listId, mCacheManager);

                    }
                }
            }
            if (card != null) {
                models.add(card);
            }

            index++;
        }

        if(showHeader)
            models.add(0, new CarouselHeaderCard());

        if (ApplicationConstants.ShortListType.FOLLOWING.equals(shortListType)) {
            models.add(new CarouselFollowingSLFooterModel());
        }
        setItems(models);
    }

    @Override
    public void bindItem(DataBoundViewHolder holder, int position, List payloads) {
        super.bindItem(holder, position, payloads);

        // Runs after the base binding on every bind, so each row gets the adapter's current
        // clickHandler in binding variable id 98.
        holder.binding.setVariable(98, clickHandler);

    }

}
