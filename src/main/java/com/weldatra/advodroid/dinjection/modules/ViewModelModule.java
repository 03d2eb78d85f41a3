/*
 * Registers six ViewModel classes in a Dagger map multibinding, each entry keyed by the class
 * named in its @ViewModelKey. @Binds builds no instance here: the parameter type decides which
 * concrete ViewModel Dagger supplies for the entry, using whatever way the graph provides that
 * type. Code that injects the resulting map can look up a ViewModel by its class.
 */
package com.weldatra.advodroid.dinjection.modules;

import androidx.lifecycle.ViewModel;

import com.weldatra.advodroid.assistantredisign.explore.AssistantExploreViewModel;
import com.weldatra.advodroid.assistantredisign.inbox.AssistantInboxViewModel;
import com.weldatra.advodroid.assistantredisign.landing.AssistantLandingViewModel;
import com.weldatra.advodroid.assistantredux.AssistantDetailsViewModel;
import com.weldatra.advodroid.assistantredux.search.AssistantSearchViewModel;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class ViewModelModule {

    /**
     * A new ViewModel needs one more method in this shape; two methods with the same key class
     * make Dagger reject the graph as a duplicate map key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AssistantExploreViewModel.class)
    public abstract ViewModel bindAssistantExploreViewModel(AssistantExploreViewModel viewModel);


    @Binds
    @IntoMap
    @ViewModelKey(AssistantInboxViewModel.class)
    public abstract ViewModel bindAssistantInboxViewModel(AssistantInboxViewModel viewModel);


    @Binds
    @IntoMap
    @ViewModelKey(AssistantLandingViewModel.class)
    public abstract ViewModel bindAssistantLandingViewModel(AssistantLandingViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AssistantDetailsViewModel.class)
    public abstract ViewModel bindAssistantDetailsViewModel(AssistantDetailsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AssistantSearchViewModel.class)
    public abstract ViewModel bindAssistantSearchViewModel(AssistantSearchViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ChannelSelectionViewModel.class)
    public abstract ViewModel bindChannelSelectionViewModel(ChannelSelectionViewModel viewModel);
}
