/*
 * Holds shared constants: a palette of default note card colours, and enums that name like and
 * bookmark states, dialog, list and filter kinds, tab and location codes, outcome status, device
 * session and fingerprint stages, media MIME types and submission steps.
 */
package com.weldatra.advodroid;

public class ApplicationConstants {

    /**
     * Seven entries, each a six-digit #RRGGBB string with no alpha part.
     */
    public static final String[] NOTE_CARD_DEFAULT_COLORS = {"#646692", "#655163", "#c29b72", "#4a93c6", "#494949", "#b95858","#c4be7b"};

    public enum LikeType {
        LIKE,
        UNLIKE
    }
	    public enum BookmarkType {
        BOOKMARKED,
        UNBOOKMARKED
    }

    public enum ShareDialogEventType {
        CLOSE,
        OPEN,
        DISMISS
    }
    public enum BottomSheetDialogType {
    	OVERFLOW_MENU,
		SHARE_DRAWER,
		INVITE_FRIENDS
	}

    /**
     * LIKE, BOOKMARK and similar names recur in several enums here. They are distinct types, so
     * their values never compare equal across enums.
     */
    public enum UpdateEventType {
        LIKE,
        SHARE,
        CONTENT_VIEWED,
        BOOKMARK,
        LIKES_LIST,
        COMMENTS, EDIT, TRANSLATE
    }
	public enum ContentListType {
        LIKE,
        BOOKMARK,
        SHARE,
        RECENT,
        SUBMISSION_SUMMARY,
        SEARCH_VIEW_ALL
    }
	public enum AssistantListType {
		NOTIFICATIONS,
		SEARCH,
		RESOURCES,
		SERVICE,
		TODO,
		COMMANDS,
		ANSWERED_POLLS,
		POLL
	}
	public enum ShortListType {
		DEFAULT,
		FEED_CAROUSEL,
		LIKE,
		BOOKMARK,
		RECENT,
		SUBMITTED,
		CONNECTIONS,
		FOLLOWING,
		USER_DETAILS,
	    PUBLISHED,
		PENDING,
		ARCHIVED,
		SCHEDULED,
		DRAFT,
		UPLOAD_IN_PROGRESS,
		PRIVATE_PROFILE
	}
    public enum ContentListFilterType{
    		ALL,
			UNREAD
		    }

	public enum TabSelectionEvent {
		SELECTED,
	    RESELECTED
    }

	public enum LocationCode {
		MY_FEED,
		LOGIN,
		UNKNOWN
	}

    public enum Status {
        SUCCESS,
        FAILURE
    }

    public enum DeviceSessionManagerStage {
        FINGERPRINT_LOGIN_SETUP,
        FINGERPRINT_LOGIN,
        KEYGUARD_LOGIN_SETUP,
        KEYGUARD_LOGIN,
        SESSION_GUARD_PROMPT_DISPLAY,
        SESSION_GUARD_NO_THANKS,
        SESSION_GUARD_REMIND_LATER
    }

    public enum FingerprintRegistrationState {
        FINGERPRINT_SUCCESS,
        FINGERPRINT_FAIL,
        FINGERPRINT_LOCKOUT,
        FINGERPRINT_TIMEOUT,
        FINGERPRINT_HELP,
        FINGERPRINT_CANCEL
    }

    public enum MimeType {
		/**
		 * Constant names are lowercase file extensions, and each carries its content type; for
		 * example, mp4.getContentType() yields "video/mp4".
		 */
		jpg("image/jpeg"),mp4("video/mp4");

		/**
		 * The field is public and not final. Any assignment to it changes the value seen
		 * everywhere that constant is used.
		 */
		public String contentType;

		MimeType(String contentType) {
			this.contentType = contentType;
		}

		public String getContentType() {
			return contentType;
		}
	}

	/**
	 * ordinal() and compareTo follow this declaration order, from GETTING_LINK at 0 to SUBMITTING
	 * at 4.
	 */
	public enum SubmissionState {
		GETTING_LINK,
		COMPRESSION_VIDEO,
		UPLOADING_VIDEO,
		UPLOADING_IMAGE,
		SUBMITTING

	}
}
