/*
 * Maps submission content kinds to type strings and file extensions, and looks up a kind from a
 * type string, falling back to UNKNOWN.
 */
package com.weldatra.advodroid.submitcontent;

import org.apache.commons.lang3.StringUtils;

public enum SubmitContentType {
    UNKNOWN("unknown"),
    IMAGE("image"),
    /**
     * MULTIIMAGE shares "image" with IMAGE, so findByType("image") returns IMAGE, the earlier
     * constant, and MULTIIMAGE gets an empty extension.
     */
    MULTIIMAGE("image"),
    ARTICLE("article"),
    LINK("link"),
    VIDEO("video"),
    NOTE("note");

    public String type;

    SubmitContentType(String type) {
        this.type = type;
    }

    public String getFileExtension() {
        switch (this) {
            case VIDEO:
                return "mp4";
            case IMAGE:
                return "jpg";
            case NOTE:
            case ARTICLE:
            default:
                return "";
        }
    }

    public String getType() {
        return type;
    }

    public static SubmitContentType findByType(String type) {
        for (SubmitContentType typeEnum : SubmitContentType.values()) {
            if (StringUtils.equals(typeEnum.getType(), type)) {
                return typeEnum;
            }
        }
        // A null or unmatched string ends here, since every constant has a non-null type.
        return UNKNOWN;
    }
}
