package cn.eventbus;

import org.json.JSONObject;

/**
 * The app server's splash reply: {"url":"http://…","title":"…"}.
 */
public class SplashUrlEvent {
    private String url = "";
    private String title = "";

    public SplashUrlEvent(String json) {
        try {
            JSONObject o = new JSONObject(json);
            url = o.optString("url", "");
            title = o.optString("title", "");
        } catch (Exception e) {
            // A reply that is not JSON leaves the fields empty.
        }
    }

    /**
     * False for a reply that is not JSON, or one whose url is missing or empty.
     */
    public boolean hasUrl() {
        return url != null && !url.isEmpty();
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
