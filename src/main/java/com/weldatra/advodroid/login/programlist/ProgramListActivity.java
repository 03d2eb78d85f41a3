/*
 * Shows the programs offered for this app's package and platform and opens the one the user taps.
 * onResume calls loadPrograms, which asks AdminService for the list only while programResponse is
 * null. A single program is opened at once and the activity finishes; otherwise the response is
 * kept and rendered by showProgramList. Each row carries its program's position, so a tap maps
 * back into programResponse. openProgram goes to MainActivity when a session id exists and to
 * AssetsLoadingActivity otherwise, and failures show a snackbar that can retry.
 */
package com.weldatra.advodroid.login.programlist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.android.volley.Response;
import com.google.android.material.snackbar.Snackbar;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.databinding.ProgramListBinding;
import com.weldatra.advodroid.login.programlist.datamodels.ProgramDataModel;
import com.weldatra.advodroid.login.programlist.datamodels.ProgramListDataModel;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramResponse;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Shows the list of programs available for this app
 */
public class ProgramListActivity extends AppCompatActivity {

    /**
     * Set by injectProgramListActivity in onCreate; loadPrograms depends on it.
     */
    @Inject
    public transient AdminService mAdminService;

    public ProgramListBinding binding;
    /**
     * Null until a response arrives with any program count other than one. Once it is set,
     * loadPrograms makes no further request, so returning to the screen reuses it.
     */
    public ProgramResponse programResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WeldaTraApplication
                .from(WeldaTraApplication.getInstance())
                .getGraph()
                .injectProgramListActivity(this);


        Drawable myIcon = ContextCompat.getDrawable(WeldaTraApplication.getInstance(), R.drawable.program_list_right_arrow);
        UIUtil.tintDrawable(myIcon, AssetManager.getLoginTintColor(this
        ));

        binding = DataBindingUtil.setContentView(
                this, R.layout.program_list_activity);
    }

    @Override
    public void onResume() {
        super.onResume();

        loadPrograms();
    }

    public final void loadPrograms() {

        // While programResponse is null, every resume, retry or timeout action sends a new
        // request.
        if (programResponse == null) {
            binding.scrollview.setVisibility(View.GONE);
            binding.loading.setVisibility(View.VISIBLE);

            // The app is identified by its package name and by the platform string resource.
            mAdminService.getProgramByAppIdentifier(getApplicationContext().getPackageName(),
                    getString(R.string.platform),
                    new Response.Listener<ProgramResponse>() {
                        @Override
                        public void onResponse(ProgramResponse response) {
                            //Handle success
                            if(response != null && !isFinishing()) {
                                binding.scrollview.setVisibility(View.VISIBLE);

                                // The whole response is stored as JSON in AppStateManger before
                                // the branch, so it is saved even when the activity finishes
                                // straight away.
                                AppStateManger.setProgramResponseJson(JsonUtil.toJson(response));

                                // Example: one program opens that program and finishes without
                                // setting programResponse. Zero or several programs get the
                                // app_name title and the list.
                                if (response.getPrograms().size() == 1) {
                                    binding.setData(new ProgramListDataModel(""));
                                    openProgram(response.getPrograms().get(0));
                                    finish();
                                } else {
                                    binding.setData(new ProgramListDataModel(getString(R.string.app_name)));
                                    programResponse = response;
                                    showProgramList();
                                }
                            }
                            // Runs even when the response is null or the activity is finishing, so
                            // the loading view is hidden after every successful reply.
                            binding.loading.setVisibility(View.GONE);

                        }
                    }, new ApiErrorListener() {
                        @Override
                        public void handleApiErrorResponse(ApiErrorResponse apiErrorResponse) {
                            // The base listener's handling runs first, and then the snackbar
                            // offers a retry.
                            super.handleApiErrorResponse(apiErrorResponse);
                            showErrorSnackBar(getString(R.string.api_404_error));
                        }

                        @Override
                        public void onTimeout(ApiErrorResponse apiErrorResponse) {
                            // The timeout snackbar is anchored on programListLayout, and its
                            // action calls loadPrograms again.
                            SnackBarUtils.showTimeoutSnackbar(ProgramListActivity.this, binding.programListLayout,
                                    () -> loadPrograms());
                        }

                        @Override
                        public void onNoConnection(ApiErrorResponse apiErrorResponse) {
                            showErrorSnackBar(getString(R.string.network_offline));
                        }
                    });
        }
    }


    public void showProgramList() {

        // The row's stored index selects from programResponse, so the rows must be built from the
        // response that is current when the row is tapped.
        ActionCallback callback = (ActionCallback<ProgramDataModel>) data -> {
            openProgram(programResponse.getPrograms().get(data.getProgramNameIndex()));
        };

        // Add divider
        DividerItemDecoration itemDecorator =
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);

        binding.programList.addItemDecoration(itemDecorator);
        ViewCompat.setNestedScrollingEnabled(binding.programList, false);

        // The divider and nested-scroll settings are applied before this check, so they take
        // effect even when there is nothing to list.
        if(programResponse == null || programResponse.getPrograms() == null) {
            return;
        }

        // Load all cells into a list
        List<ProgramDataModel> cellList = new ArrayList<>();

        for(int i = 0; i < programResponse.getPrograms().size(); i++) {
            // Example: programs [A, B] give the rows (A, 0) and (B, 1), and tapping B's row reads
            // index 1.
            cellList.add(i, new ProgramDataModel(
                    programResponse.getPrograms().get(i).getName(), i));
        }

        // Set adapter
        ProgramListAdapter adapter = new ProgramListAdapter(callback, cellList);
        binding.programList.setAdapter(adapter);

    }

    public final void showErrorSnackBar(String message) {
        // INVISIBLE rather than GONE, so the loading view keeps its space in the layout.
        binding.loading.setVisibility(View.INVISIBLE);
        // LENGTH_INDEFINITE keeps the message on screen until the retry action runs or the
        // snackbar is dismissed another way.
        Snackbar snackbar = Snackbar.make(binding.programListLayout, message, Snackbar.LENGTH_INDEFINITE);

        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.white));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
        snackbar.setActionTextColor(AssetManager.getDefaultTintColor(getApplicationContext()));
        // Retry calls loadPrograms, which sends a request only while programResponse is still
        // null.
        snackbar.setAction(R.string.retry, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadPrograms();
            }
        });

        snackbar.show();
    }

    public void openProgram(Program program) {
        // isNoneBlank treats a null, empty or whitespace-only id as no session. When a session
        // exists, the program argument is unused and MainActivity opens.
        if(StringUtils.isNoneBlank(StateManager.getSessionIdFromContext(this))) {
            startActivity(MainActivity.createIntent((Context) this));
        } else {
            startActivity(
                    AssetsLoadingActivity.newIntentWithProgram(this, program)
            );
        }
    }
}
