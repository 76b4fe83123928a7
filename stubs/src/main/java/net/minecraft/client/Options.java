// Host stand-in.
package net.minecraft.client;

/**
 * Has a no-argument constructor and a single key mapping, unlike the real class.
 */
public class Options {
    public final KeyMapping f_92089_ = new KeyMapping();
}
