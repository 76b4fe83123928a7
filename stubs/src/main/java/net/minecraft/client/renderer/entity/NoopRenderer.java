// Host stand-in.
package net.minecraft.client.renderer.entity;

/**
 * Is not generic and extends no renderer, unlike the real NoopRenderer.
 */
public class NoopRenderer {
    public NoopRenderer(EntityRendererProvider.Context context) { }
}
