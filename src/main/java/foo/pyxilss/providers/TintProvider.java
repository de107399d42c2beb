/*
 * Ordered list of conditional tint callbacks for shelf layers.
 */
package foo.pyxilss.providers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.util.Tuple;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector3f;

public class TintProvider {
    private static final Collection<Tint> tints = new ArrayList<>();

    /**
     * Only the first registration whose condition accepts the stack is used, and its giver
     * receives the stack with the layer id. With no match the result is (1, 1, 1), which leaves
     * colours unchanged when used as a multiplier.
     */
    public static Vector3f getTint(ItemStack item, int layerId) {
        for (Tint tint : tints) {
            if (tint.condition.test(item))
                return tint.giver.apply(new Tuple<>(item, layerId));
        }
        return new Vector3f(1f);
    }

    public static void registerTint(Predicate<ItemStack> condition, Function<Tuple<ItemStack, Integer>, Vector3f> giver) {
        tints.add(new Tint(condition, giver));
    }

    private record Tint(Predicate<ItemStack> condition, Function<Tuple<ItemStack, Integer>, Vector3f> giver) {

    }
}
