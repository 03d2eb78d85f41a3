package com.weldatra.advodroid.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.login.LoginBootStrapActivity;

import org.apache.commons.lang3.StringUtils;

/**
 * The app's start: a stored session for the current program opens the main screen; otherwise the login
 * bootstrap, keeping an incoming link or shared content to be replayed after login.
 */
public class LauncherActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (Intent.ACTION_SEND.equals(intent.getAction()) && intent.getExtras() != null) {
            CacheManager.getInstance().storeUserBundle(intent.getExtras(), intent.getType());
        }
        if (StringUtils.isNotBlank(StateManager.getSessionId())) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(LoginBootStrapActivity.createIntent(this, intent.getDataString()));
        }
        finish();
    }
}
