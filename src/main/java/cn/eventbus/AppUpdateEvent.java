/*
 * Parses the version reply once, in the constructor, into version, url and description strings. It
 * also carries the share and manual-check flags the caller passes in.
 */
package cn.eventbus;

import org.json.JSONObject;

/**
 * The app server's version reply: {"version":"1.0.1","url":"http://…/app.apk","description":"…"}.
 */
public class AppUpdateEvent {
    /**
     * The fields start empty, so a reply that fails to parse still leaves non-null strings.
     */
    private String version = "";
    private String url = "";
    private String description = "";
    private boolean share;
    private boolean manualCheck;

    /**
     * The flags are stored before parsing, so they survive unreadable JSON.
     */
    public AppUpdateEvent(String json, boolean isShare, boolean isManualCheck) {
        this.share = isShare;
        this.manualCheck = isManualCheck;
        try {
            JSONObject o = new JSONObject(json);
            version = o.optString("version", "");
            url = o.optString("url", "");
            description = o.optString("description", "");
        } catch (Exception e) {
            // A reply that is not JSON leaves the fields empty.
        }
    }

    public boolean isShare() {
        return share;
    }

    public boolean isManualCheck() {
        return manualCheck;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }
}
