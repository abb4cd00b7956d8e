/*
 * Carries no data; only its type marks the event.
 */
package cn.eventbus;

public class ConvertCompleteEvent {
}
