/*
 * Enumerates three ordered stages: STARTED, then ENDING, then ENDED.
 */
package app.animation;

public enum Phase {
    STARTED,
    ENDING,
    ENDED
}
