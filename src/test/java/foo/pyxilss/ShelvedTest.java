/*
 * Boots a test host once with supplementaries listed, opens the packs from openHiddenPacks, loads
 * their models and builds the chiseled bookshelf renderer, then checks item-to-shelf lookup, tint
 * colours, lantern light, the generated model pack, the draw calls the renderer emits and the pose
 * it uses for each facing. The static packs and renderer are filled by start before any test and
 * are read by generatedPack, drawing and facing; the other tests use only the static lookups of
 * Shelved, TintProvider and EmissiveProvider.
 */
package foo.pyxilss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import example.ShelvedExample;

import foo.pyxilss.providers.EmissiveProvider;
import foo.pyxilss.providers.TintProvider;
import foo.pyxilss.shelf.ShelfItem;
import foo.pyxilss.shelf.ShelfItemLayer;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.block.ModelBlockRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.metadata.pack.PackMetadataSection;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.ChiseledBookShelfBlockEntity;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ShelvedTest {

    /**
     * Shared by drawing and facing; drawing puts its light on the block just north of it.
     */
    private static final BlockPos pos = new BlockPos(0, 64, 0);

    private static List<PackResources> packs;
    private static BlockEntityRenderer<ChiseledBookShelfBlockEntity> renderer;

    /**
     * Runs once for the class; later steps use what earlier ones set up, so the models are loaded
     * from the same packs that generatedPack inspects.
     */
    @BeforeAll
    static void start() throws Exception {
        ShelvedExample.load(List.of("supplementaries"));
        packs = ShelvedExample.openHiddenPacks();
        ShelvedExample.loadModels(packs);
        renderer = ShelvedExample.createShelfRenderer();
    }

    /**
     * Ids without a colon fall under the minecraft namespace through ResourceLocation.parse.
     */
    private static ItemStack stack(String id) {
        return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(id)));
    }

    /**
     * orElseThrow fails the test with NoSuchElementException when the item has no shelf entry,
     * instead of comparing against an absent value.
     */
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
        // These are the tint ids that tints() passes to TintProvider.getTint for the lantern's
        // metal and light layers.
        assertEquals(List.of(1, 2), layers.stream().map(ShelfItemLayer::getTintId).toList());
    }

    @Test
    void tints() {
        ItemStack potion = stack("minecraft:potion");
        // The colour is ARGB; the alpha byte is dropped and each remaining byte is divided by 255,
        // so 0x66 becomes 0.4 and 0xCC becomes 0.8.
        potion.set(DataComponents.POTION_CONTENTS, new PotionContents(0xFF3366CC));
        assertEquals(new Vector3f(0x33 / 255f, 0x66 / 255f, 0xCC / 255f), TintProvider.getTint(potion, 1));

        // Vector3f.equals compares components exactly, so these fixed candle and holder colours
        // must match what TintProvider returns to the last bit.
        assertEquals(new Vector3f(0.690f, 0.180f, 0.150f), TintProvider.getTint(stack("minecraft:red_candle"), 1));
        assertEquals(new Vector3f(0.98f, 0.880f, 0.660f), TintProvider.getTint(stack("minecraft:candle"), 1));
        assertEquals(new Vector3f(0.240f, 0.260f, 0.660f), TintProvider.getTint(stack("supplementaries:candle_holder_blue"), 1));

        // Tint id 1 is the lantern's metal and 2 its light; the soul lantern is checked only at 2,
        // where its colour differs.
        assertEquals(new Vector3f(0.210f, 0.240f, 0.360f), TintProvider.getTint(stack("minecraft:lantern"), 1));
        assertEquals(new Vector3f(1.00f, 0.80f, 0.440f), TintProvider.getTint(stack("minecraft:lantern"), 2));
        assertEquals(new Vector3f(0.570f, 0.920f, 1.00f), TintProvider.getTint(stack("minecraft:soul_lantern"), 2));

        assertEquals(new Vector3f(0.45f, 0.58f, 0.95f), TintProvider.getTint(stack("supplementaries:bomb_blue"), 1));
        assertEquals(new Vector3f(0.46f, 0.49f, 0.60f), TintProvider.getTint(stack("supplementaries:bomb"), 1));

        // An item with no tint rule gets white, which leaves its texture unchanged when multiplied
        // in.
        assertEquals(new Vector3f(1f), TintProvider.getTint(stack("minecraft:book"), 1));
    }

    @Test
    void lanternLight() {
        // These levels feed the mixin's per-slot sum: two lanterns and a soul lantern on one shelf
        // give 3 + 3 + 2 = 8.
        assertEquals(3, EmissiveProvider.getLightLevel(stack("minecraft:lantern")));
        assertEquals(2, EmissiveProvider.getLightLevel(stack("minecraft:soul_lantern")));
        assertEquals(0, EmissiveProvider.getLightLevel(stack("minecraft:book")));
    }

    @Test
    void generatedPack() throws Exception {
        // Picks the generated pack out of those opened in start by its id; orElseThrow fails the
        // test if it is absent.
        PackResources pack = packs.stream().filter(p -> p.location().id().equals("shelved_generated")).findFirst().orElseThrow();
        Map<ResourceLocation, IoSupplier<InputStream>> files = new HashMap<>();
        // Files are keyed models/shelf/<texture>/<slot>.json, as the book lookup below shows.
        pack.listResources(PackType.CLIENT_RESOURCES, "shelved", "models", files::put);
        assertEquals(6 * 30, files.size());

        IoSupplier<InputStream> book = files.get(ResourceLocation.fromNamespaceAndPath("shelved", "models/shelf/book/slot_top_left.json"));
        // Each generated model is a child of a per-slot template and points its texture variable
        // at the shelf texture of the same name.
        JsonObject model = JsonParser.parseReader(new InputStreamReader(book.get())).getAsJsonObject();
        assertEquals("shelved:template/slot_top_left", model.get("parent").getAsString());
        assertEquals("shelved:shelf/book", model.getAsJsonObject("textures").get("texture").getAsString());
        assertNotNull(pack.getMetadataSection(PackMetadataSection.TYPE));
    }

    @Test
    void drawing() {
        ItemStack potion = stack("minecraft:potion");
        potion.set(DataComponents.POTION_CONTENTS, new PotionContents(0xFFFF0000));
        Level level = new Level();
        // Block light 7 goes on the neighbour the shelf faces, pos plus north's normal, (0, 64,
        // -1); the light assertion below then shows the renderer reads light in front of the
        // shelf.
        level.setBlockLight(pos.offset(Direction.NORTH.getNormal()), 7);
        // The five stacks fill slots top-left, top-mid, top-right, bottom-left and bottom-mid in
        // that order; the sixth slot gets no stack and draws as empty, like ItemStack.EMPTY.
        List<ModelBlockRenderer.Draw> draws = ShelvedExample.draw(renderer, level, pos, Direction.NORTH,
                List.of(stack("minecraft:book"), potion, stack("minecraft:enchanted_book"), stack("minecraft:stone"), ItemStack.EMPTY));

        // Each slot draws a solid base, then any extra layers: the potion adds a cutout overlay,
        // the enchanted book draws an empty base with cutout and glint passes, and stone, which
        // has no shelf entry, draws as unknown.
        assertEquals(List.of(
                "solid shelved:shelf/book/slot_top_left",
                "solid shelved:shelf/potion/slot_top_mid",
                "cutout shelved:shelf/potion_overlay/slot_top_mid",
                "solid shelved:shelf/empty/slot_top_right",
                "cutout shelved:shelf/enchanted_book/slot_top_right",
                "glint shelved:shelf/enchanted_book/slot_top_right",
                "solid shelved:shelf/unknown/slot_bottom_left",
                "solid shelved:shelf/empty/slot_bottom_mid",
                "solid shelved:shelf/empty/slot_bottom_right"
        ), draws.stream().map(draw -> draw.renderType().name() + " " + draw.model().location()).toList());
        assertEquals("shelved:shelf/book", draws.get(0).model().texture());
        // With the stub's packing this is 7 << 4 | 15 << 20 = 112 + 15728640 = 15728752.
        assertEquals(LightTexture.pack(7, 15), draws.get(0).light());
        // Index 2 is the potion's overlay; the pure red 0xFFFF0000 reaches it as (1, 0, 0).
        ModelBlockRenderer.Draw overlay = draws.get(2);
        assertEquals(new Vector3f(1f, 0f, 0f), new Vector3f(overlay.red(), overlay.green(), overlay.blue()));
    }

    @Test
    void facing() {
        // Where the middle of the model's z = 0 face should land in block space once the renderer
        // turns it to each facing; north leaves it at z = 0, south moves it to z = 1.
        Map<Direction, Vector3f> fronts = Map.of(
                Direction.NORTH, new Vector3f(0.5f, 0.5f, 0f),
                Direction.EAST, new Vector3f(1f, 0.5f, 0.5f),
                Direction.SOUTH, new Vector3f(0.5f, 0.5f, 1f),
                Direction.WEST, new Vector3f(0f, 0.5f, 0.5f));
        fronts.forEach((facing, front) -> {
            ModelBlockRenderer.Draw draw = ShelvedExample.draw(renderer, new Level(), pos, facing, List.of(stack("minecraft:book"))).get(0);
            // Sends that point through the pose of the first draw; the 1e-5 tolerance absorbs
            // float error from the rotation.
            Vector3f drawn = draw.pose().transformPosition(new Vector3f(0.5f, 0.5f, 0f));
            assertTrue(drawn.equals(front, 1e-5f), facing + " drew its front at " + drawn);
        });
    }
}
