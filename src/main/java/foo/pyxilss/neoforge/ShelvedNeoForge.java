/*
 * Mod entry point; constructing it runs the shared Shelved setup.
 */
package foo.pyxilss.neoforge;

import foo.pyxilss.Shelved;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("shelved")
public final class ShelvedNeoForge {

    public ShelvedNeoForge(IEventBus modBus) {
        Shelved.init();
    }

}
