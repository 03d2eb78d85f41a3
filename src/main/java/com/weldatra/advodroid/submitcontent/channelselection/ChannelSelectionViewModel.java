/*
 * Builds the channel picker's list from the cached channels: setup sorts each channel into a
 * section and drops those that fit none, toggleChannel maintains the set of selected ids, and
 * publish turns the current search into the flat list the LiveData exposes, with a header row
 * before each non-empty section. allModels and selectedIds are the shared state; the checked flag
 * on each model mirrors selectedIds, and revertSelection restores that mirror. setup must run
 * before the other calls, since until then allModels is empty and channels has no value.
 */
package com.weldatra.advodroid.submitcontent.channelselection;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.dh.android.googleplay.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * The channels a post can go to, grouped in sections (channels I own, channels that publish at once, channels that
 * need approval), filtered by a search text, with the user's selection. A selection may only mix sections that are
 * compatible ({@link Section#isCompatible(Section)}).
 */
public class ChannelSelectionViewModel extends ViewModel {

    public final ChannelRepository channelRepository;
    public final ChannelCacheManager channelCacheManager;

    /**
     * Holds header rows and channel rows mixed, in display order; set only by publish.
     */
    public final MutableLiveData<List<ChannelSelectionModel>> channels = new MutableLiveData<>();
    /**
     * LinkedHashSet keeps ids in the order they were checked, which getSelectionResult passes on.
     */
    public final Set<String> selectedIds = new LinkedHashSet<>();
    public final List<ChannelSelectionModel> allModels = new ArrayList<>();
    public SubmitContentType contentType;
    /**
     * Kept trimmed by search; empty means no filtering.
     */
    public String searchText = "";

    @Inject
    public ChannelSelectionViewModel(ChannelRepository channelRepository, ChannelCacheManager channelCacheManager) {
        this.channelRepository = channelRepository;
        this.channelCacheManager = channelCacheManager;
    }

    public LiveData<List<ChannelSelectionModel>> getChannels() {
        return channels;
    }

    public void setup(SubmissionPublishChannelsModel model, SubmitContentType contentType) {
        this.contentType = contentType;
        // The previous selection is dropped before the new one is loaded, so calling setup again
        // does not merge selections.
        selectedIds.clear();
        if (model != null && model.getSelectedChannels() != null) {
            selectedIds.addAll(model.getSelectedChannels());
        }
        allModels.clear();
        for (ContentChannel channel : channelCacheManager.getChannels()) {
            Section section = sectionOf(channel);
            // Channels the user can neither publish to as owner nor submit to are left out of the
            // list entirely.
            if (section == Section.NONE) {
                continue;
            }
            ChannelSelectionModel item = new ChannelSelectionModel(channel);
            item.setSection(section);
            item.setChecked(selectedIds.contains(channel.getId()));
            allModels.add(item);
        }
        publish();
    }

    public static Section sectionOf(ContentChannel channel) {
        if (channel.canPublishAsOwner()) {
            return Section.YOUR;
        } else if (channel.canSubmit()) {
            // Owner rights win: a channel that can be published as owner is YOUR even if it could
            // also be submitted to.
            return channel.autoPublish() ? Section.AUTO : Section.APPROVAL;
        }
        return Section.NONE;
    }

    public static int sectionName(Section section) {
        switch (section) {
            case YOUR:
                return R.string.channel_section_your;
            case AUTO:
                return R.string.channel_section_auto;
            case APPROVAL:
                return R.string.channel_section_approval;
            // NONE falls back to the generic label; publish only asks for the three real sections.
            default:
                return R.string.channel_section_all;
        }
    }

    public SubmissionPublishChannelsModel getSelectionResult() {
        // Wraps a new list copied from the ids, so later toggles do not change a result already
        // handed out.
        return new SubmissionPublishChannelsModel(new ArrayList<>(selectedIds));
    }

    /**
     * Checks or unchecks a channel. Returns false when the channel can't join the current selection.
     */
    public boolean toggleChannel(ChannelSelectionModel model, boolean checked) {
        // Unchecking is always allowed.
        if (!checked) {
            selectedIds.remove(model.getId());
            model.setChecked(false);
            return true;
        }
        // Checking is refused if any already selected channel sits in another section that is not
        // compatible; same-section channels never block, and only other's section is asked about
        // model's, in that direction. E.g. with one YOUR channel selected and YOUR not compatible
        // with APPROVAL, checking an APPROVAL channel returns false and leaves selectedIds and the
        // model unchanged.
        for (ChannelSelectionModel other : allModels) {
            if (selectedIds.contains(other.getId()) && other.getSection() != model.getSection()
                    && !other.getSection().isCompatible(model.getSection())) {
                return false;
            }
        }
        selectedIds.add(model.getId());
        model.setChecked(true);
        return true;
    }

    /**
     * Shows the selection as it stands again (after a refused toggle).
     */
    public void revertSelection() {
        // Resets every checked flag from selectedIds, undoing a checkbox the UI flipped before the
        // toggle was refused.
        for (ChannelSelectionModel item : allModels) {
            item.setChecked(selectedIds.contains(item.getId()));
        }
        publish();
    }

    public void search(String text) {
        // Null clears the filter; surrounding spaces are ignored.
        this.searchText = text == null ? "" : text.trim();
        publish();
    }

    public final void publish() {
        List<ChannelSelectionModel> result = new ArrayList<>();
        // The match itself is case-insensitive through containsIgnoreCase.
        String query = searchText.toLowerCase(Locale.getDefault());
        // Sections always come out in this order, whatever order the cache returns channels in;
        // within a section, cache order is kept.
        for (Section section : new Section[]{Section.YOUR, Section.AUTO, Section.APPROVAL}) {
            List<ChannelSelectionModel> inSection = new ArrayList<>();
            for (ChannelSelectionModel item : allModels) {
                if (item.getSection() == section && (query.isEmpty()
                        || StringUtils.containsIgnoreCase(item.getChannel().getName(), query))) {
                    inSection.add(item);
                }
            }
            // A header row is added only when the section has a matching channel, so a search that
            // hits two AUTO channels yields an AUTO header followed by those two rows and nothing
            // else.
            if (!inSection.isEmpty()) {
                result.add(new ChannelSelectionModel(sectionName(section)));
                result.addAll(inSection);
            }
        }
        // LiveData's setValue must run on the main thread, so setup, search, revertSelection and
        // publish must be called from it.
        channels.setValue(result);
    }
}
