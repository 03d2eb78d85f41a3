package com.weldatra.advodroid.submitcontent.process;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * An {@link AsyncTask} on string arguments that tells the user what it is doing (its progress message) when it
 * starts.
 */
public abstract class AsyncTasker<Result> extends AsyncTask<String, Void, Result> {

    public final Context taskContext;
    public final String progressMessage;

    public AsyncTasker(Context context, String progressMessage) {
        this.taskContext = context;
        this.progressMessage = progressMessage;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (taskContext != null && progressMessage != null) {
            Toast.makeText(taskContext, progressMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public abstract Result doInBackground(String... params);
}
