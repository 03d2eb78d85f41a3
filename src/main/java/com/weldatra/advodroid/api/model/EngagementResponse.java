/*
 * Gson target for an engagement reply: the created engagements, each with an id, type, channel and
 * URL, plus a linked section listing share intents with their program and channel. Field names
 * equal the JSON keys under default naming. The fields are public and non-final so Gson can set
 * them.
 */
package com.weldatra.advodroid.api.model;

import java.util.List;

/**
 * Class to Parse the server response for a successful engagement request.
 */
public class EngagementResponse {

    /**
     * Both stay null when their keys are missing. Only engagements has a getter; linked is read
     * through the field.
     */
    public List<Engagement> engagements;
    public Linked linked;

    //Getter method
    public List<Engagement> getEngagements() {
        return engagements;
    }

    public static class Engagement {

        public String id;
        public String type;
        public String channel;
        public String url;

        public Engagement() {
        }

        //Getter Methods

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getChannel() {
            return channel;
        }

        public String getUrl() {
            return url;
        }

        public static class Links {
            public String[] share_intents;

            public String[] getShareIntents() {
                return share_intents;
            }
        }

    }

    public static class Linked {

        public List<ShareIntent> share_intents;

        public static class ShareIntent {

            public String program_id;
            public String id;
            public String channel;

            public String getProgramId() {
                return program_id;
            }

            public String getId() {
                return id;
            }

            public String getChannel() {
                return channel;
            }

        }

    }
}
