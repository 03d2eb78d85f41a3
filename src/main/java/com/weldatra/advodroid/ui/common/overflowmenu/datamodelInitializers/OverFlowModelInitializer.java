/*
 * Builds an overflow-menu data model from a feed item: header text, a localized publication date,
 * the feed itself, and its like and bookmark flags. A null feed yields a model with nothing set.
 */
package com.weldatra.advodroid.ui.common.overflowmenu.datamodelInitializers;

import android.text.format.DateUtils;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.ui.common.overflowmenu.datamodels.OverFlowMenuDataModel;
import com.weldatra.advodroid.util.DateUtil;

import java.util.Date;

public class OverFlowModelInitializer {
   public static OverFlowMenuDataModel create(Feed feed, String headerText) {

       OverFlowMenuDataModel overFlowMenuDataModel = new OverFlowMenuDataModel();
       if (feed != null) {

           overFlowMenuDataModel.setHeaderText(headerText);

           if (feed.getPublishedAt() != null) {
               // A date that fails to parse leaves dateText unset rather than failing; otherwise
               // the date is formatted with an abbreviated month and the year.
               Date date = DateUtil.parseUtcDate(feed.getPublishedAt());
               if (date != null) {
                   String dateTxt = DateUtils.formatDateTime(WeldaTraApplication.getInstance(), date.getTime(),
                           DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_YEAR);
                   overFlowMenuDataModel.setDateText(dateTxt);
               }
           }

           overFlowMenuDataModel.mFeedItem = feed;
           overFlowMenuDataModel.setLiked(feed.getAttributes().getIsLiked());
           overFlowMenuDataModel.setBookmarked(feed.getAttributes().getIsBookmarked());
       }

       return overFlowMenuDataModel;
   }
}
