package meldedex;

/**
 * Marker for the classes that take part in the announcer's audio, such as a task and the
 * playlist of clips it hands to the announcer
 */
public interface AudioConstants {
}
