/*
 * Registry of item light-level callbacks, consulted in registration order.
 */
package foo.pyxilss.providers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.world.item.ItemStack;

public class EmissiveProvider {
    private static final Collection<Emitter> emitters = new ArrayList<>();

    public static void registerEmitter(Emitter emitter) {
        emitters.add(emitter);
    }

    /**
     * Returns the value from the first emitter that gives a present result, skipping all later
     * ones. Returns 0 when none answer or none are registered.
     */
    public static int getLightLevel(ItemStack item) {
        for (Emitter e : emitters) {
            Optional<Integer> light = e.apply(item);
            if (light.isPresent())
                return light.get();
        }
        return 0;
    }

    @FunctionalInterface
    public interface Emitter extends Function<ItemStack, Optional<Integer>> {

    }
}
