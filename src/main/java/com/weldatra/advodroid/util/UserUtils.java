/*
 * Helpers around the current user. They cover identity checks against the stored profile id,
 * display names, timestamp parsing, gating of actions for guest and registering sessions with
 * explanatory toasts, and navigation after a session. They also build the empty-list and guest
 * state views and tinted rounded-box backgrounds. Session state is read through SessionManager and
 * StateManager on each call; nothing is cached here except the shared date format.
 */
package com.weldatra.advodroid.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.api.model.ReactionsResponse;
import com.weldatra.advodroid.contentlists.cards.datamodels.EmptyListDataModel;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.databinding.CommonEmptyViewBinding;
import com.weldatra.advodroid.databinding.CommonGuestViewBinding;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.advodroid.util.ui.UtilColor;
import com.weldatra.dh.android.googleplay.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

public class UserUtils {




    public static boolean isCurrentUser(String userId, Context context){
        // StringUtils.equals is null-safe and treats two nulls as equal, so a null userId matches
        // when no profile id is stored.
        return StringUtils.equals(userId, StateManager.getProfileId(context));
    }

    /**
     * Secondary and action text are set only when hasActionText is true; otherwise the model keeps
     * its own defaults for them. The action URL, icon id -1 and UNKNOWN location are defaults that
     * createEmptyViewWithLocation overwrites afterwards.
     */
    public static CommonEmptyViewBinding createEmptyView(
            Context context,
            int imageResId,
            String primaryText,
            String secondaryText,
            String actionText,
            boolean hasActionText) {

        CommonEmptyViewBinding binding = CommonEmptyViewBinding.inflate(LayoutInflater.from(context));
        EmptyListDataModel dataModel = new EmptyListDataModel();
        dataModel.setImageResId(imageResId);
        dataModel.setPrimaryText(primaryText);
        if (hasActionText) {
            dataModel.setSecondaryText(secondaryText);
            dataModel.setActionText(actionText);
        }
        dataModel.setActionUrl("");
        dataModel.setIconResId(-1);
        dataModel.setLocationCode(ApplicationConstants.LocationCode.UNKNOWN);
        binding.setData(dataModel);
        return binding;
    }

    public static CommonEmptyViewBinding createSimpleEmptyView(
            Context context,
            int imageResId,
            String primaryText,
            String secondaryText,
            boolean hasActionText) {

        // The action text is always null here, so only the primary and secondary texts can be
        // shown.
        return createEmptyView(context, imageResId, primaryText, secondaryText, null,
                hasActionText);
    }

    public static CommonEmptyViewBinding createEmptyViewWithLocation(Context context, int imageResId,
                                                                     boolean showImage, String primaryText,
                                                                     String actionText,
                                                                     boolean hasActionText,
                                                                     String displayLocation,
                                                                     ApplicationConstants.LocationCode locationCode,
                                                                     int iconResId) {
        // The actionText parameter is passed in the secondaryText position, with null as the
        // action text, so it becomes the model's secondary text, and only when hasActionText is
        // true.
        CommonEmptyViewBinding binding = createEmptyView(context, imageResId, primaryText, actionText,
                        null, hasActionText);
        EmptyListDataModel dataModel = binding.getData();
        dataModel.setActionUrl(displayLocation);
        dataModel.setLocationCode(locationCode);
        dataModel.setIconResId(iconResId);
        // The showImage flag is what sets the model's show-button value.
        dataModel.setShowButton(showImage);
        // The model is set on the binding again after being changed.
        binding.setData(dataModel);
        return binding;
    }

    /**
     * Builds a guest-state model from the two string resources and the image, then registers the
     * inflated guest view's root on the multi-state view under state index 2.
     */
    public static void showGuestView(SCMultiStateView scMultiStateView, int primaryMessageResId,
                                      int secondaryMessageResId, int imageResId,
                                      String displayLocation, ApplicationConstants.LocationCode locationCode) {
        Context context = scMultiStateView.getContext();
        EmptyListDataModel emptyListDataModel = new EmptyListDataModel();
        emptyListDataModel.setPrimaryText(context.getString(primaryMessageResId));
        emptyListDataModel.setSecondaryText(context.getString(secondaryMessageResId));
        emptyListDataModel.setImageResId(imageResId);
        emptyListDataModel.setLocationCode(locationCode);
        emptyListDataModel.setActionUrl(displayLocation);
        CommonGuestViewBinding guestViewBinding = CommonGuestViewBinding.inflate(
                                                            LayoutInflater.from(scMultiStateView.getContext()));
        guestViewBinding.setData(emptyListDataModel);
        scMultiStateView.setViewForState(guestViewBinding.getRoot(), 2, true);
    }

    public static Drawable createRandomColorBackground(Context context, Random random) {
        Drawable layerDrawable =
                ContextCompat.getDrawable(context, R.drawable.rounded_corner_white_box);
        // mutate gives this drawable its own state, so tinting it does not change other drawables
        // loaded from the same resource.
        Drawable backgroundDrawable = layerDrawable.mutate();
        UIUtil.tintDrawable(backgroundDrawable, UtilColor.getRandomColor(random, context));
        return layerDrawable;
    }

    public static Drawable createWhiteBoxBackground(Context context, int color) {
        Drawable layerDrawable =
                ContextCompat.getDrawable(context, R.drawable.rounded_corner_white_box);
        Drawable backgroundDrawable = layerDrawable.mutate();
        UIUtil.tintDrawable(backgroundDrawable, color);
        return layerDrawable;
    }

    /**
     * With first name "Ana" and last name "smith", the result is "Ana S" with initials and "Ana
     * smith" without. A first name alone gives "Ana " with a trailing space. A null reaction or
     * two blank names fall back to the unknown_user_name string.
     */
    public static String getReactionDisplayName(ReactionsResponse.Reaction reaction, boolean useInitials) {
        StringBuilder stringBuilder = new StringBuilder();

        if (reaction != null) {
            if (StringUtils.isNotBlank(reaction.getFirstName())) {
                stringBuilder.append(reaction.getFirstName());
                stringBuilder.append(" ");
            }

            if (StringUtils.isNotBlank(reaction.getLastName())) {
                if (useInitials) {
                    // isNotBlank guarantees at least one character, so substring(0,1) cannot go
                    // out of range.
                    stringBuilder.append(reaction.getLastName().substring(0,1).toUpperCase(Locale.getDefault()));
                } else {
                    stringBuilder.append(reaction.getLastName());
                }
            }
        }

        String displayName = stringBuilder.toString();

        if (StringUtils.isBlank(displayName)) {
            Resources resources = WeldaTraApplication.getInstance().getResources();
            displayName = resources.getString(R.string.unknown_user_name);
        }

        stringBuilder.setLength(0);

        return displayName;
    }

    /**
     * The trailing Z is a quoted literal, so the zone is taken from the format's time zone
     * setting, not from the text.
     */
    public static final SimpleDateFormat isoTimestampFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

    public static Date parseTimestamp(String timestamp){
        // Resets the shared format to the device's current default zone on each call, so a value
        // ending in Z is read as local time in that zone.
        isoTimestampFormat.setTimeZone(TimeZone.getTimeZone(TimeZone.getDefault().getID()));
        Date result = null;
        try {
            // Any failure, including a null timestamp (parse throws on null), is printed and
            // leaves the result null.
            result = isoTimestampFormat.parse(timestamp);
        } catch(ParseException ex){
            ex.printStackTrace();
        }catch(Exception ex){
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * Returns true only when the session is neither guest nor registering. Guest is checked first.
     * Each of the four listed event types shows its own toast, and any other event type returns
     * false without a toast.
     */
    public static boolean canPerformAction(ApplicationConstants.UpdateEventType eventType) {
        boolean canPerformAction = false;

        Context context = WeldaTraApplication.getInstance();
        if (SessionManager.isGuest(context)) {
            if (eventType.equals(ApplicationConstants.UpdateEventType.LIKE)) {
                ToastUtil.showToast(context, context.getString(R.string.guest_mode_like_tap), Toast.LENGTH_SHORT);
            } else if (eventType.equals(ApplicationConstants.UpdateEventType.SHARE)) {
                ToastUtil.showToast(context, context.getString(R.string.guest_mode_share_tap), Toast.LENGTH_SHORT);
            } else if (eventType.equals(ApplicationConstants.UpdateEventType.LIKES_LIST)) {
                ToastUtil.showToast(context, context.getString(R.string.guest_mode_likes_list), Toast.LENGTH_SHORT);
            } else if (eventType.equals(ApplicationConstants.UpdateEventType.COMMENTS)) {
                ToastUtil.showToast(context, context.getString(R.string.guest_mode_comments), Toast.LENGTH_SHORT);
            }
        } else if (SessionManager.isRegistering(context)) {
            if (eventType.equals(ApplicationConstants.UpdateEventType.LIKE)) {
                ToastUtil.showToast(context, context.getString(R.string.registering_mode_like_tap), Toast.LENGTH_SHORT);
            } else if (eventType.equals(ApplicationConstants.UpdateEventType.SHARE)) {
                ToastUtil.showToast(context, context.getString(R.string.registering_mode_share_tap), Toast.LENGTH_SHORT);
            } else if (eventType.equals(ApplicationConstants.UpdateEventType.LIKES_LIST)) {
                ToastUtil.showToast(context, context.getString(R.string.registering_mode_likes_list), Toast.LENGTH_SHORT);
            } else if (eventType.equals(ApplicationConstants.UpdateEventType.COMMENTS)) {
                ToastUtil.showToast(context, context.getString(R.string.registering_mode_comments), Toast.LENGTH_SHORT);
            }
        } else {
            canPerformAction = true;
        }
        return canPerformAction;
    }

    /**
     * Returns null for a null or empty list. The rules ["8 chars", "1 digit"] give the header, a
     * newline, then "\n\t- 8 chars\n\t- 1 digit".
     */
    public static String buildPasswordRulesMessage(List<String> passwordRules) {
        String message = null;
        if ((passwordRules != null) && (passwordRules.size() > 0)) {
            StringBuilder rulesMessage = new StringBuilder();

            Resources resources = WeldaTraApplication.getInstance().getResources();
            String title = (resources.getString(R.string.password_rules_header)+"\n");
            rulesMessage.append(title);

            for (String rule : passwordRules) {
                String bullet = ("\n\t- " + rule);
                rulesMessage.append(bullet);
            }

            message = rulesMessage.toString();
        }

        return message;
    }

    /**
     * userProfile must not be null. Only non-blank parts are added, so a first name alone gives
     * "Ana " with a trailing space, and two blank names give "".
     */
    public static String getFullName(ProfileData userProfile) {
        StringBuilder stringBuilder = new StringBuilder();

        if (StringUtils.isNotBlank(userProfile.getFirstName())) {
            stringBuilder.append(userProfile.getFirstName());
            stringBuilder.append(" ");
        }

        if (StringUtils.isNotBlank(userProfile.getLastName())) {
            stringBuilder.append(userProfile.getLastName());
        }

        String name = stringBuilder.toString();

        if (StringUtils.isBlank(name)) {
            name = "";
        }

        stringBuilder.setLength(0);

        return name;
    }


    /**
     * Guests are sent to login and registering users to the main screen's "feed" tab. Any other
     * session starts nothing.
     */
    public static void navigateAfterSession(Context context){
        if (SessionManager.isGuest(context)) {
            context.startActivity(LoginActivity.createIntent(context));
        } else if (SessionManager.isRegistering(context)) {
            context.startActivity(MainActivity.createIntentForTab(context, "feed"));
        }
    }

}
