/*
 * Static helpers with no shared state: color and drawable tinting, Glide corner transformations,
 * unit and screen measures, status bar and system window flags, keyboard control, an offline
 * dialog, and saving drawables as JPEG files in the cache directory. saveDrawableAsFileUrl chains
 * getShareImageFile, saveBitmapToFile and an existence check to return a file URL.
 */
package com.weldatra.advodroid.util.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.imageloading.RoundCornerType;
import com.weldatra.advodroid.imageloading.SCRoundedCorners;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.dh.android.googleplay.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import timber.log.Timber;

/**
 * View, window, keyboard and screen helpers shared by the screens.
 */
public class UIUtil {

    public static void tintDrawable(Drawable drawable, int color) {
        if (drawable != null) {
            // SRC_IN keeps the drawable's shape and alpha and replaces its colors with the given
            // one.
            drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
    }

    public static int darkenColor(int color, float factor) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Only the brightness channel is scaled and alpha is kept; factor 0.8 turns a value of 1.0
        // into 0.8.
        hsv[2] *= factor;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    public static Drawable createStateDrawable(int color) {
        StateListDrawable drawable = new StateListDrawable();
        // StateListDrawable uses the first entry that matches, so the empty default state must
        // stay last or it would hide the others.
        drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(darkenColor(color, 0.8f)));
        // The disabled entry keeps the RGB bits and forces alpha to 0x80, so 0xFF2196F3 becomes
        // 0x802196F3, about half opacity.
        drawable.addState(new int[]{-android.R.attr.state_enabled}, new ColorDrawable((color & 0x00FFFFFF) | 0x80000000));
        drawable.addState(new int[]{}, new ColorDrawable(color));
        return drawable;
    }

    public static BitmapTransformation getRoundedCornersTransformation(int radius, RoundCornerType roundCornerType) {
        // A null type throws on the switch; ALL and any unlisted type round every corner.
        switch (roundCornerType) {
            case LEFT:
                return new SCRoundedCorners(radius, SCRoundedCorners.Type.LEFT);
            case TOP:
                return new SCRoundedCorners(radius, SCRoundedCorners.Type.TOP);
            case ALL:
            default:
                return new RoundedCorners(radius);
        }
    }

    public static int dpToPx(float dp, Context context) {
        // Scaled by the display density and rounded: 16dp at density 2.0 gives 32px, and 15dp at
        // 1.5 gives 22.5, which rounds to 23.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int toPixelSize(float pixels, Context context) {
        // Only rounds the given value; the context is not used.
        return Math.round(pixels);
    }

    public static float getScreenWidth(Context context) {
        // Pixel width from this context's display metrics, returned as a float.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getDefaultPhoneWidth() {
        // Uses the system resources instead of a context, and returns the width as a decimal
        // string.
        return String.valueOf(Resources.getSystem().getDisplayMetrics().widthPixels);
    }

    public static String getDefaultDeviceWidth() {
        return getDefaultPhoneWidth();
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimension by name; 0 when the platform has
        // none.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static void setTopPadding(View view, int topPadding) {
        view.setPadding(view.getPaddingLeft(), topPadding, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setTransparentStatusBar(Window window, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor only takes effect when the window draws the system bar backgrounds
            // and the translucent status flag is off, so both flags are set first.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            // The existing flags are OR'd in so other system UI settings survive; the layout flags
            // let content extend under the status bar.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(color);
        }
    }

    public static void setDarkStatusBarIcons(Activity activity) {
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // The light status bar flag makes the platform draw dark icons; it exists only from
            // API 23, hence the version check.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void setLightStatusBarIcons(Activity activity) {
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // Clearing only this bit brings back light icons and leaves the other system UI flags
            // alone.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void setFitsSystemWindowsDeep(View view, boolean fitsSystemWindows, boolean requestApplyInsets) {
        if (view == null) {
            return;
        }
        view.setFitsSystemWindows(fitsSystemWindows);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children are always called with false, so insets are requested only once, from
                // the top view, after the whole subtree is updated.
                setFitsSystemWindowsDeep(group.getChildAt(i), fitsSystemWindows, false);
            }
        }
        if (requestApplyInsets) {
            ViewCompat.requestApplyInsets(view);
        }
    }

    public static void setBackgroundImage(View view, Drawable drawable) {
        if (view != null) {
            ViewCompat.setBackground(view, drawable);
        }
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focused = activity.getCurrentFocus();
        // Without a focused view, the decor view supplies the window token that
        // hideSoftInputFromWindow needs.
        hideKeyboardFromView(focused != null ? focused : activity.getWindow().getDecorView());
    }

    public static void hideKeyboardFromView(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        // The view takes focus first because the input method shows for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void toggleKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Toggles the soft keyboard; HIDE_IMPLICIT_ONLY means a keyboard that was shown
            // explicitly is not hidden.
            imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
        }
    }

    public static void moveCursorToEnd(EditText editText) {
        // A null text puts the cursor at position 0.
        editText.setSelection(editText.getText() != null ? editText.getText().length() : 0);
    }

    public static void showNetworkOfflineDialog(Activity activity, boolean finishOnDismiss) {
        // A finishing activity's window is going away, so no dialog is shown on it.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Not cancelable, so only the OK button closes it and, when asked, finishes the activity.
        new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setMessage(R.string.network_offline)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    if (finishOnDismiss) {
                        activity.finish();
                    }
                })
                .show();
    }

    public static void launchMainActivity(Activity activity) {
        // The main screen is started only when this activity is the root of its task; otherwise
        // finishing returns to the activity below it. It finishes in both cases.
        if (activity.isTaskRoot()) {
            activity.startActivity(MainActivity.createIntent(activity));
        }
        activity.finish();
    }

    public static File getAppFile(Context context, String name) {
        return new File(FileUtil.getAppStorageDirectory(context), name);
    }

    public static File getShareImageFile(Context context, String name) {
        File directory = new File(context.getCacheDir(), "shared_images");
        // The shared_images folder in the cache directory is created on first use, and the name
        // always gets a .jpg suffix.
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return new File(directory, name + ".jpg");
    }

    public static void saveBitmapToFile(Bitmap bitmap, File file) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // JPEG at quality 90; a failure to open is logged, and the stream is closed in finally
            // whether or not writing succeeded.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Timber.e(e, "Could not save bitmap to %s", file);
        } finally {
            FileUtil.closeQuietly(out);
        }
    }

    public static String saveDrawableAsFileUrl(Context context, Drawable drawable, String name) {
        if (drawable == null) {
            return null;
        }
        File file = getShareImageFile(context, name);
        saveBitmapToFile(UtilColor.drawableToBitmap(drawable), file);
        return file.exists() ? "file://" + file.getAbsolutePath() : null;
    }
}
