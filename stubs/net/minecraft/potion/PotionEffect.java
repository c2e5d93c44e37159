package net.minecraft.potion;

/**
 * Stand-in for Minecraft 1.8.8's PotionEffect: a potion id, a duration in ticks and an amplifier.
 */
public class PotionEffect {
    private final int potionID, duration, amplifier;

    public PotionEffect(int potionID, int duration, int amplifier) {
        this.potionID = potionID;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    @Override
    public String toString() {
        return "potion " + potionID + " x " + (amplifier + 1) + " for " + duration + " ticks";
    }
}
