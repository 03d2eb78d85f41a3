/*
 * Resolves and manages image assets under the app's external files directory. Each folder name
 * gets program_assets, login_assets and poll_assets subfolders, and program images use the program
 * id as the folder name. Landing backgrounds are read from fixed file names, giving null when a
 * file is absent. copyLandingAssets seeds the program folder from the login images. The class also
 * turns StateManager colours into tints with resource fallbacks, records a drawable's brightness
 * as status bar state, and stores assistant asset URLs in StateManager.
 */
package com.weldatra.advodroid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.weldatra.advodroid.api.model.assistant.AssistantAssets;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.util.ui.UtilColor;
import com.weldatra.dh.android.googleplay.R;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * This class deals with storing/retrieving login, program and poll assets
 */
public class AssetManager {

    /**
     * The same fixed names serve for reading drawables and as source and target names when
     * copyLandingAssets fills the program folder.
     */
    public static final String PROGRAM_LANDING_BG_FILE_NAME = "program_landing_bg.png";
    public static final String PROGRAM_LANDING_BLURRED_FILE_NAME = "program_landing_blurred_bg.png";
    public static final String LOGIN_LANDING_BG_FILE_NAME = "login_landing_bg.png";
    public static final String LOGIN_LANDING_BLURRED_FILE_NAME = "login_landing_blurred_bg.png";

    /**
     * The path is built by string concatenation, so a null external dir would become the text
     * "null". Folder "42" maps to <external>/42/program_assets.
     */
    public static File getProgramAssetsDir(Context context, String folderName) {
        return new File(context.
                getExternalFilesDir(null) +
                File.separator +
                folderName +
                File.separator +
                "program_assets");
    }

    public static File getLoginAssetsDir(Context context, String folderName) {
        return new File(context.
                getExternalFilesDir(null) +
                File.separator +
                folderName +
                File.separator +
                "login_assets");
    }

    public static File getPollAssetsDir(Context context, String folderName) {
        return new File(context.
                getExternalFilesDir(null) +
                File.separator +
                folderName +
                File.separator +
                "poll_assets");
    }

    public static File getLoginAssetFile(Context context, String fileName, String folderName) {
        return new File(getLoginAssetsDir(context, folderName), fileName);
    }

    public static File getPollAssetFile(Context context, String fileName, String folderName) {
        return new File(getPollAssetsDir(context, folderName), fileName);
    }

    /**
     * Removes only the program_assets folder for this folder name; login and poll folders beside
     * it stay.
     */
    public static void clearProgramAssets(Context context, String folderName) {
        File assetsDir = getProgramAssetsDir(context, folderName);
        FileUtil.deleteRecursive(assetsDir);
    }

    public static void clearLoginAssets(Context context, String folderName) {
        File assetDir = getLoginAssetsDir(context, folderName);
        FileUtil.deleteRecursive(assetDir);
    }

    /**
     * Deletes every child of the external files root, covering all folder names, but keeps the
     * root. Does nothing when the root is null or has no children.
     */
    public static void clearAllAssets(Context context) {
        File assetDir = context.getExternalFilesDir(null);
        if (assetDir != null) {
            File[] childFiles = assetDir.listFiles();
            if (childFiles != null && childFiles.length > 0) {
                for (File file : childFiles) {
                    FileUtil.deleteRecursive(file);
                }
            }
        }
    }

    /**
     * Returns null when program_landing_bg.png is absent, so callers must handle a missing image.
     */
    public static Drawable getProgramLandingDrawable(Context context, String folderName) {
        String bgPath = joinPath(PROGRAM_LANDING_BG_FILE_NAME, getProgramAssetsDir(context, folderName));
        Drawable landingDrawable = null;
        File file = new File(bgPath);
		if (file != null && file.exists()) {
			landingDrawable = Drawable.createFromPath(file.getAbsolutePath());
		}
        Timber.d("Program drawable exists == %s", file.exists());
        return landingDrawable;
    }

    public static Drawable getLoginLandingDrawable(Context context, String folderName) {
        String bgPath = joinPath(LOGIN_LANDING_BG_FILE_NAME, getLoginAssetsDir(context, folderName));
        Drawable landingDrawable = null;
		File file = new File(bgPath);
		if (file != null && file.exists()) {
			landingDrawable = Drawable.createFromPath(file.getAbsolutePath());
        }
        return landingDrawable;
    }

    public static Drawable getProgramLandingBlurredDrawable(Context context, String folderName) {
        String bgPath = joinPath(PROGRAM_LANDING_BLURRED_FILE_NAME, getProgramAssetsDir(context, folderName));
        Drawable landingDrawable = null;
		File file = new File(bgPath);
		if (file != null && file.exists()) {
			landingDrawable = Drawable.createFromPath(file.getAbsolutePath());
        }
        Timber.d("Blurred drawable exists == %s", file.exists());
        return landingDrawable;
    }

    public static Drawable getLoginLandingBlurredDrawable(Context context, String folderName) {
        String bgPath = joinPath(LOGIN_LANDING_BLURRED_FILE_NAME, getLoginAssetsDir(context, folderName));
        Drawable landingDrawable = null;
        File file = new File(bgPath);
        if (file != null && file.exists()) {
            landingDrawable = Drawable.createFromPath(file.getAbsolutePath());
        }
        return landingDrawable;
    }

    /**
     * Joins with a literal "/" rather than File.separator. Directory /x/42/program_assets with
     * bg.png gives /x/42/program_assets/bg.png.
     */
    public static String joinPath(String fileName, File directory) {
        StringBuilder builder = new StringBuilder();
        builder.append(directory).append("/").append(fileName);
        String path = builder.toString();
        builder.setLength(0);
        return path;
    }

    /**
     * An existing file is deleted and a new File for the same path is returned for the caller to
     * write. The poll folder is not created here.
     */
    public static File recreatePollAssetFile(Context context, String fileName, String folderName) {
        File pollAssetFile = getPollAssetFile(context, fileName, folderName);
        if (pollAssetFile.exists()) {
            pollAssetFile.delete();
            pollAssetFile = getPollAssetFile(context, fileName, folderName);
        }
        return pollAssetFile;
    }


	/**
	 * Login images are the preferred source. Whichever is missing in login_assets falls back to
	 * the same-named file in program_assets. Both are copied into program_assets under the program
	 * file names.
	 */
	public static void copyLandingAssets(Context context, String folderName) {
		File loginBGFile = new File(joinPath(LOGIN_LANDING_BG_FILE_NAME, getLoginAssetsDir(context, folderName)));
		File loginBlurredBGFile = new File(joinPath(LOGIN_LANDING_BLURRED_FILE_NAME, getLoginAssetsDir(context, folderName)));

		if (!loginBGFile.exists()) {
			loginBGFile = new File(joinPath(LOGIN_LANDING_BG_FILE_NAME, getProgramAssetsDir(context, folderName)));
		}

		if (!loginBlurredBGFile.exists()) {
			loginBlurredBGFile = new File(joinPath(LOGIN_LANDING_BLURRED_FILE_NAME, getProgramAssetsDir(context, folderName)));
		}

		File programBGFile = new File(joinPath(PROGRAM_LANDING_BG_FILE_NAME, getProgramAssetsDir(context, folderName)));
		File programBlurredBGFile = new File(joinPath(PROGRAM_LANDING_BLURRED_FILE_NAME, getProgramAssetsDir(context, folderName)));

		// The target folder must exist before copying, since both program files are written there.
		if(!programBGFile.getParentFile().exists())programBGFile.getParentFile().mkdirs();

		// Each copy is attempted on its own, so an IOException in the first does not stop the
		// second.
		if (loginBGFile.exists()) {
			try {
				FileUtil.copyFile(loginBGFile, programBGFile);
			} catch (IOException e) {

			}
		}
		if (loginBlurredBGFile.exists()) {
			try {
				FileUtil.copyFile(loginBlurredBGFile, programBlurredBGFile);
			} catch (IOException e) {

			}
		}
	}

    /**
     * Each tint getter passes a StateManager colour to UtilColor.resolveColor together with a
     * fallback colour resource, grey for these five.
     */
    public static int getFallbackTintColor(Context context) {
        return UtilColor.resolveColor(StateManager.getThemeColor(), R.color.grey, context);
    }

    public static int getDefaultTintColor(Context context) {
        return UtilColor.resolveColor(StateManager.getDefaultColor(context), R.color.grey, context);
    }

    public static int getPollTintColor(Context context) {
        return UtilColor.resolveColor(StateManager.getPollColor(context), R.color.grey, context);
    }

    public static int getProgramTintColor(Context context) {
        return UtilColor.resolveColor(StateManager.getProgramPrimaryColor(context), R.color.grey, context);
    }

    public static int getLoginTintColor(Context context) {
        return UtilColor.resolveColor(StateManager.getLoginPrimaryColor(context), R.color.grey, context);
    }

	/**
	 * Converts the drawable to a bitmap and tests it with isBrightBitmap(bitmap, 250, 250). A
	 * bright image stores white as the status bar colour, otherwise black, together with the
	 * brightness flag. Any exception stores white and bright=true, so both values are set on every
	 * path.
	 */
	public static void applyDrawableTintColor(Context context, Drawable drawable) {
        try{
            int drawableTintColor;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = UtilColor.drawableToBitmap(drawable);
            boolean isBright = UtilColor.isBrightBitmap(bitmap, 250, 250);
            drawableTintColor = isBright ? Color.WHITE : Color.BLACK;
            saveStatusBarColor(drawableTintColor);
            StateManager.setBrightBackground(isBright);
        } catch(Exception ex){
            Timber.e(ex);
            saveStatusBarColor(Color.WHITE);
            StateManager.setBrightBackground(true);
        }
    }

	public static void saveStatusBarColor(int color) {
		// Uses the application instance, so no caller context is needed.
		StateManager.setStatusBarColor(WeldaTraApplication.getInstance(), color);
	}

	/**
	 * Only the two names matched below are used; any others are skipped. If a name repeats, the
	 * last URL in the list wins. A null list throws NullPointerException.
	 */
	public static void cacheAssistantAssets(List<AssistantAssets> items) {
		for (AssistantAssets asset : items) {
			if (StringUtils.equals(asset.assetName, "assistant_avatar")) {
				StateManager.setAssistantAvatarImageUrl(asset.assetUrl);
			} else if (StringUtils.equals(asset.assetName, "assistant_command_prompt_label")) {
				StateManager.setAssistantCommandPromptLabel(asset.assetUrl);
			}
		}
	}

    public static String getLoginLandingBgFileName() {
        return LOGIN_LANDING_BG_FILE_NAME;
    }

    public static String getLoginLandingBlurredFileName() {
        return LOGIN_LANDING_BLURRED_FILE_NAME;
    }

    public static String getProgramLandingBlurredFileName() {
        return PROGRAM_LANDING_BLURRED_FILE_NAME;
    }

    public static String getProgramLandingBgFileName() {
        return PROGRAM_LANDING_BG_FILE_NAME;
    }

    /**
     * Same inputs as getDefaultTintColor, so both return the same colour.
     */
    public static int getPrimaryColor(Context context) {
        return UtilColor.resolveColor(StateManager.getDefaultColor(context), R.color.grey, context);
    }

    /**
     * Same source as getPollTintColor, but with white instead of grey as the fallback resource.
     */
    public static int getSecondaryColor(Context context) {
        return UtilColor.resolveColor(StateManager.getPollColor(context), R.color.white, context);
    }

    public static Drawable getProgramImage(Context context, Program program) {
        // A null program returns null without touching the file system.
        return program != null ? getProgramLandingDrawable(context, program.getId()) : null;
    }

    public static Drawable getAlternateProgramImage(Context context, Program program) {
        return program != null ? getProgramLandingBlurredDrawable(context, program.getId()) : null;
    }
}
