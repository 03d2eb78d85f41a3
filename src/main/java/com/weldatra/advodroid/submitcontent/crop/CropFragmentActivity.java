/*
 * Previews one picked image or video and returns the user's decision to the activity that started
 * it. onCreate reads the content type and uri from the launching intent. It then builds the screen
 * in code, with the media above a row of two buttons. When no uri came, it ends at once with
 * RESULT_CANCELED. The use button returns the same uri it received, under a key that depends on
 * the type; the other button returns a type-specific result code with no data.
 */
package com.weldatra.advodroid.submitcontent.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.dh.android.googleplay.R;

/**
 * Shows the picked picture or video before it is attached, to use it or to choose another one.
 * Pictures come back as {@code croppedimageuri} (request 8763; "choose another" answers 8761); videos come back as
 * {@code videoUri} (request 8767; "choose another" answers 8765).
 */
public class CropFragmentActivity extends AppCompatActivity {

    public static final int RESULT_PICK_ANOTHER_IMAGE = 8761;
    public static final int RESULT_PICK_ANOTHER_VIDEO = 8765;

    public Uri contentUri;
    public boolean isVideo;

    /**
     * Builds only image requests: the type extra is IMAGE, so onCreate reads the uri from
     * imageUri.
     */
    public static Intent createIntent(Context context, Uri imageUri) {
        Intent intent = new Intent(context, CropFragmentActivity.class);
        intent.putExtra("submit_content_type", SubmitContentType.IMAGE);
        intent.putExtra("imageUri", imageUri);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any type extra other than VIDEO, including a missing one, is treated as an image.
        isVideo = getIntent().getSerializableExtra("submit_content_type") == SubmitContentType.VIDEO;
        contentUri = getIntent().getParcelableExtra(isVideo ? "videoUri" : "imageUri");
        // Finishing before any view is built leaves the caller with RESULT_CANCELED and no data.
        if (contentUri == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (isVideo) {
            VideoView videoView = new VideoView(this);
            videoView.setVideoURI(contentUri);
            // Playback starts only once the VideoView has prepared the uri.
            videoView.setOnPreparedListener(mp -> videoView.start());
            // Zero height with weight 1 lets the media take all the height the button row leaves
            // free.
            root.addView(videoView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        } else {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            GlideLoader.loadInto(this, contentUri.toString(), imageView);
            root.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }

        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.END);
        Button another = new Button(this);
        another.setText(R.string.crop_choose_another);
        another.setOnClickListener(v -> {
            // For a video this returns 8765, otherwise 8761, in both cases with no intent data.
            setResult(isVideo ? RESULT_PICK_ANOTHER_VIDEO : RESULT_PICK_ANOTHER_IMAGE);
            finish();
        });
        buttons.addView(another);
        Button use = new Button(this);
        use.setText(R.string.crop_use);
        use.setOnClickListener(v -> onUse());
        buttons.addView(use);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    public void onUse() {
        Intent result = new Intent();
        if (isVideo) {
            result.putExtra("videoUri", contentUri);
        } else {
            BehaviorAnalytics.trackEvent("ADV:Submit:AddPhoto:SelectAulbum:Crop:Done:tap");
            result.putExtra("croppedimageuri", contentUri);
        }
        setResult(Activity.RESULT_OK, result);
        finish();
    }
}
