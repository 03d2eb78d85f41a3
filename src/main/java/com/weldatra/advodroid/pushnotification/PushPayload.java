/*
 * Holds one push message: its alert text, optional url, numeric type and optional program id. The
 * fields are public as well as reachable through accessors. It is Serializable, and
 * PushNotificationManager also converts it to JSON for the stored push history that the inbox
 * style parses back.
 */
package com.weldatra.advodroid.pushnotification;

import java.io.Serializable;

public class PushPayload implements Serializable {
    public String alert;
    public String url;
    public int type;
    public String programId;

    public String getAlert() {
        return alert;
    }

    public int getType() {
        return type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getProgramId() {
        return programId;
    }

    public void setType(int type) {
        this.type = type;
    }

}
