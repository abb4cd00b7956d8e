package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng share SDK's web link (Umeng share is not served): only its title is
 * shown (as the share board's title); the link, thumbnail and description go nowhere.
 */
public class UMWeb {

    private String title;

    public UMWeb(String url) {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
