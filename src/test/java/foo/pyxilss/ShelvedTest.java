package foo.pyxilss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import foo.pyxilss.neoforge.ShelvedNeoForge;
import foo.pyxilss.providers.TintProvider;
import foo.pyxilss.shelf.ShelfItem;
import foo.pyxilss.shelf.ShelfItemLayer;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModList;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ShelvedTest {

    @BeforeAll
    static void start() {
        ModList.of(List.of("supplementaries"));
        new ShelvedNeoForge(BusBuilder.builder().build());
    }

    private static ItemStack stack(String id) {
        return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(id)));
    }

    private static String textureOf(String id) {
        return Shelved.getShelfItem(stack(id)).orElseThrow().getTextureName();
    }

    @Test
    void shelfLookup() {
        assertEquals("book", textureOf("minecraft:book"));
        assertEquals("hourglass", textureOf("supplementaries:hourglass"));
        assertEquals(Shelved.emptyShelfItem, Shelved.getShelfItem(ItemStack.EMPTY).orElseThrow());
        assertTrue(Shelved.getShelfItem(stack("minecraft:stone")).isEmpty());

        ShelfItem lantern = Shelved.getShelfItem(stack("minecraft:lantern")).orElseThrow();
        assertEquals("empty", lantern.getTextureName());
        List<ShelfItemLayer> layers = lantern.getLayers();
        assertEquals(List.of("lantern_metal", "lantern_light"), layers.stream().map(ShelfItemLayer::getTextureName).toList());
        assertEquals(List.of(1, 2), layers.stream().map(ShelfItemLayer::getTintId).toList());
    }

    @Test
    void tints() {
        ItemStack potion = stack("minecraft:potion");
        potion.set(DataComponents.POTION_CONTENTS, new PotionContents(0xFF3366CC));
        assertEquals(new Vector3f(0x33 / 255f, 0x66 / 255f, 0xCC / 255f), TintProvider.getTint(potion, 1));

        assertEquals(new Vector3f(0.690f, 0.180f, 0.150f), TintProvider.getTint(stack("minecraft:red_candle"), 1));
        assertEquals(new Vector3f(0.98f, 0.880f, 0.660f), TintProvider.getTint(stack("minecraft:candle"), 1));
        assertEquals(new Vector3f(0.240f, 0.260f, 0.660f), TintProvider.getTint(stack("supplementaries:candle_holder_blue"), 1));

        assertEquals(new Vector3f(0.210f, 0.240f, 0.360f), TintProvider.getTint(stack("minecraft:lantern"), 1));
        assertEquals(new Vector3f(1.00f, 0.80f, 0.440f), TintProvider.getTint(stack("minecraft:lantern"), 2));
        assertEquals(new Vector3f(0.570f, 0.920f, 1.00f), TintProvider.getTint(stack("minecraft:soul_lantern"), 2));

        assertEquals(new Vector3f(0.45f, 0.58f, 0.95f), TintProvider.getTint(stack("supplementaries:bomb_blue"), 1));
        assertEquals(new Vector3f(0.46f, 0.49f, 0.60f), TintProvider.getTint(stack("supplementaries:bomb"), 1));

        assertEquals(new Vector3f(1f), TintProvider.getTint(stack("minecraft:book"), 1));
    }
}
