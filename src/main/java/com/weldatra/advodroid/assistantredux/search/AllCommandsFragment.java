/*
 * Shows the list of all assistant commands: onCreate injects the repository from the application
 * graph, and onCreateView inflates a data-bound layout fed with the repository's button items and
 * an action handler tied to the hosting activity. Injection has to happen in onCreate because
 * onCreateView reads the repository straight away.
 */
package com.weldatra.advodroid.assistantredux.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.databinding.AllCommandsFragmentLayoutBinding;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.dh.android.googleplay.R;

import javax.inject.Inject;

public class AllCommandsFragment extends Fragment {

    @Inject
    public AssistantRepository mAssistantRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.getInstance().getGraph().injectAllCommandsFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the activity's inflater rather than the one passed in, and does not attach
        // to the container, leaving that to the fragment framework.
        final AllCommandsFragmentLayoutBinding banner = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.all_commands_fragment_layout,
                container, false);
        banner.setLifecycleOwner(this);
        banner.setData(mAssistantRepository.getButtonItems());
        banner.setActionHandler(new AssistantUserActionsHandler(getActivity()));
        return banner.getRoot();
    }
}
