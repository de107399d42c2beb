// Stand-in for NeoForge 21.1's EntityRenderersEvent.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class EntityRenderersEvent extends Event {

    /**
     * Has no registerBlockEntityRenderer, unlike NeoForge's.
     */
    public static class RegisterRenderers extends EntityRenderersEvent {
    }
}
