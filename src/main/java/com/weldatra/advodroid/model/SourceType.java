/*
 * Fixed set of ten source kinds, from ACTION to BLOG.
 */
package com.weldatra.advodroid.model;

public enum SourceType {
    ACTION,
    FACEBOOK_PAGE,
    TWITTER,
    RSS,
    PINTEREST,
    INSTAGRAM,
    LINK,
    CUSTOM,
    IMAGE,
    BLOG;

}
