/*
 * Builds email intents and opens the system chooser to send them. One method sends a feedback
 * email to a fixed address. The other sends a data export or deletion request to the GDPR contact
 * addresses. Both fill string resource templates with program, profile and device details and use
 * the rfc822 MIME type. Both catch any exception, so neither throws to its caller.
 */
package com.weldatra.advodroid.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.dh.android.googleplay.R;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class IntentUtils {

    public static void sendFeedbackEmail(Activity activity) {
        try {
            String programName = StateManager.getProgramName(activity);
            String appName = StateManager.getAppName(activity);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getString(R.string.feedback_email)});
            // The app version fills a placeholder in the subject template.
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback_subject, Util.getAppVersion(activity)));
            // The arguments go to the template by position: app name, program name, version,
            // device model, profile id and default locale.
            String emailBody = activity.getString(R.string.feedback_body, appName, programName, Util.getAppVersion(activity), Build.MODEL, StateManager.getProfileId(activity), Locale.getDefault().toString());
            intent.putExtra(Intent.EXTRA_TEXT, emailBody);
            // The rfc822 type makes the chooser offer apps that handle email.
            intent.setType("message/rfc822");
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.send_feedback)));
            // Success means only that the chooser was launched. It does not mean that a message
            // was sent.
            CommonTrackingUtil.trackEvent("ADV:Feedback:success");
        } catch (Exception e) {
            // Any failure before this point is recorded as the error event and is not rethrown.
            CommonTrackingUtil.trackEvent("ADV:Feedback:error");
        }
    }

    public static void sendDataRequestEmail(Activity activity, boolean isExport) {
        try {
            String brandName = StateManager.getProgramName(activity);
            String profileId = StateManager.getProfileId(activity);
            String membershipId = StateManager.getProgramMembershipId(activity);

            ProfileData profileData = CacheManager.getInstance().getProfileData();

            // Each field stays "n/a" when there is no cached profile or when that field is blank.
            String name = "n/a";
            String email = "n/a";
            String phone = "n/a";
            String workplaceId = "n/a";
            if (profileData != null) {
                // isNotBlank rejects null, empty and whitespace-only values. For example, a phone
                // number of "  " leaves the phone field as "n/a".
                name = (StringUtils.isNotBlank(UserUtils.getFullName(profileData)) ? UserUtils.getFullName(profileData) : name);
                email = (StringUtils.isNotBlank(profileData.getEmail()) ? profileData.getEmail() : email);
                phone = (StringUtils.isNotBlank(profileData.getPhoneNumber()) ? profileData.getPhoneNumber() : phone);
                workplaceId = (StringUtils.isNotBlank(profileData.getFederatedIdentifier()) ? profileData.getFederatedIdentifier() : workplaceId);
            }

            // Both templates take the same eight arguments in the same order, with the brand name
            // passed twice.
            String emailBody =
                    ((isExport) ?
                            activity.getString(R.string.export_me_body, brandName, name, email, workplaceId, phone, brandName, membershipId, profileId) :
                            activity.getString(R.string.forgot_me_body, brandName, name, email, workplaceId, phone, brandName, membershipId, profileId));
            String emailSubject =
                    ((isExport) ?
                            activity.getString(R.string.export_data_subject, brandName) :
                            activity.getString(R.string.forget_me_subject, brandName));
            String[] emailAddress = StateManager.getGdprContactEmails();

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, emailAddress);
            intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
            intent.putExtra(Intent.EXTRA_TEXT, emailBody);
            intent.setType("message/rfc822");
            // The chooser title matches the request kind picked by isExport.
            activity.startActivity(Intent.createChooser(intent, ((isExport) ?
                    activity.getString(R.string.export_my_data) :
                    activity.getString(R.string.forget_me))));
        } catch (Exception e) {
        }
    }
}
