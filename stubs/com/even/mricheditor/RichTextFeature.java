/* Stand-in for the unpublished mricheditor library: the formatting features RichEditorView applies and reports. */
package com.even.mricheditor;

public enum RichTextFeature {
    BOLD,
    ITALIC,
    TEXT_SIZE,
    QUOTE,
    LIST_UNORDERED,
    LINK
}
