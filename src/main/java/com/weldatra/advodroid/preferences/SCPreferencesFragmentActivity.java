/*
 * Hosts the detailed settings screen inside a data-bound container layout. It shows a toolbar with
 * an up arrow and the settings title, and adds an SCPreferencesFragment into the root container.
 * Pressing up finishes the activity.
 */
package com.weldatra.advodroid.preferences;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.weldatra.advodroid.databinding.BaseViewModel;
import com.weldatra.dh.android.googleplay.R;

public class SCPreferencesFragmentActivity extends AppCompatActivity {
    public BaseViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates base_fragment_container and sets it as the content view; the returned binding
        // exposes the toolbar used below.
        viewModel = DataBindingUtil.setContentView(this, R.layout.base_fragment_container);

        Toolbar toolbar = viewModel.basetoolbar.toolbar;
        // The toolbar setup is skipped when the layout has no toolbar, so the support action bar
        // is touched only after setSupportActionBar.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(R.string.settings);
        }

        // The fragment is added through the framework fragment manager, not the support one.
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        getFragmentManager().beginTransaction()
                .add(R.id.root_container, new SCPreferencesFragment())
                .commitAllowingStateLoss();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the screen, and the item is still passed to super, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
