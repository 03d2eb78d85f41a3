/*
 * Sets the content view from getLayoutResId, which subclasses may override, and adopts a view with
 * id toolbar as the support action bar when the layout has one. The title and home-up helpers act
 * only once an action bar exists. The home item then behaves like the back button.
 */
package com.weldatra.advodroid.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.weldatra.dh.android.googleplay.R;

/**
 * Base of the activities that only host fragments in {@code R.id.root_container}, under the toolbar of
 * {@link #getLayoutResId()} when the layout has one.
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {

    public Toolbar toolbar;

    public int getLayoutResId() {
        return R.layout.base_fragment_container;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or no toolbar would be found.
        setContentView(getLayoutResId());
        toolbar = findViewById(R.id.toolbar);
        // Layouts without a toolbar are allowed; the helpers below then work only if the theme
        // supplies an action bar.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    public void setToolbarTitle(String title) {
        // getSupportActionBar is null when there is neither a toolbar nor a theme action bar; the
        // title is then silently dropped.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public void setToolbarTitleRes(int titleRes) {
        setToolbarTitle(getString(titleRes));
    }

    public void enableToolbarHomeUp() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow turned on by enableToolbarHomeUp reports android.R.id.home; consuming it
        // here runs back navigation instead of the default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
