/*
 * Declares Room queries for ContentChannel rows and adds markNewContent, which replaces the whole
 * table with a fresh list while carrying each channel's new-content flag forward. The cached rows
 * are read before deleteAll runs; the incoming channels are then flagged against them and
 * inserted.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import com.weldatra.advodroid.api.model.ContentChannel;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public abstract class ContentChannelDao implements BaseDao<ContentChannel> {

    public abstract DataSource.Factory<Integer, ContentChannel> findPaged(String contentTypeFormat);

    public abstract List<ContentChannel> findAll();

    public abstract LiveData<List<ContentChannel>> findAllLive();

    public abstract ContentChannel findById(String id);

    public abstract void deleteAll();

    @SuppressLint("CheckResult")
    public void markNewContent(List<ContentChannel> contentChannels) {
        List<ContentChannel> channelList = findAll();
        deleteAll();

        // fromIterable with no scheduler calls this lambda on the calling thread, so every flag is
        // set before insert runs.
        Observable.fromIterable(contentChannels).subscribe(toInsert -> {
            if (channelList.isEmpty()) {
                toInsert.setNewContent(StringUtils.isNotBlank(toInsert.getLastContentPublisedAt()));
            } else {
                ContentChannel matching = Observable.fromIterable(channelList).filter((Predicate<ContentChannel>) (cachedChannel) -> StringUtils.equals(toInsert.getId(), cachedChannel.getId())).firstElement().blockingGet();
                boolean hasNewContent = matching == null
                        ? StringUtils.isNotBlank(toInsert.getLastContentPublisedAt())
                        : (matching.getNewContent() ||
                                !StringUtils.equals(toInsert.getLastContentPublisedAt(), matching.getLastContentPublisedAt()));
                toInsert.setNewContent(hasNewContent);
            }
        });

        insert(contentChannels);
    }
}
