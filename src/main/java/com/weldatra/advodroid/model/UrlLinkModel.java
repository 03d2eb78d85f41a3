package com.weldatra.advodroid.model;

/**
 * A link being added or edited: its title, its URL and whether an existing link is being edited.
 */
public class UrlLinkModel {

    /**
     * All fields are final, so an edit means building a new instance.
     */
    public final String title;
    public final String url;
    public final boolean editing;

    public UrlLinkModel(String title, String url, boolean editing) {
        this.title = title;
        this.url = url;
        this.editing = editing;
    }
}
