/*
 * Wraps one response string for delivery as an event.
 */
package cn.eventbus;

public class ResponseEvent {
    private String response;

    public ResponseEvent(String response) {
        this.response = response;
    }

    public String getResponse() {
        return response;
    }
}
