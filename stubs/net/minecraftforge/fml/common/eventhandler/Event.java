package net.minecraftforge.fml.common.eventhandler;

/**
 * Stand-in for Forge's Event: an event a handler may cancel, and the Result of a decision.
 */
public class Event {
    private boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public enum Result {
        DENY, DEFAULT, ALLOW
    }
}
