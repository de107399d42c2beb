// Stand-in for Minecraft 1.21.1's BlockState: an immutable map of properties.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public final class BlockState {

    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Map<Property<?>, Comparable<?>> values) {
        this.values = Map.copyOf(values);
    }

    /**
     * An absent property reads as null, and setValue adds one. The game throws for both.
     */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) {
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(changed);
    }
}
