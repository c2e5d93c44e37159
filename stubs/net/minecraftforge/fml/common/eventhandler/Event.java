package net.minecraftforge.fml.common.eventhandler;

/**
 * Stand-in for Forge's Event: an event, and the Result of a decision.
 */
public class Event {
    public enum Result {
        DENY, DEFAULT, ALLOW
    }
}
