// Stand-in for Minecraft 1.21.1's ModelManager: bakes the registered models from the JSON the packs list.
package net.minecraft.client.resources.model;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.IoSupplier;

public class ModelManager {

    private final BakedModel missingModel = new BakedModel(ResourceLocation.withDefaultNamespace("builtin/missing"), null, null);
    private final Map<ModelResourceLocation, BakedModel> models = new HashMap<>();

    /**
     * Unlike the game's resource reload, this bakes synchronously. Files are keyed by path with
     * "models/" and ".json" cut off, so a later pack's file replaces an earlier one with the same
     * id.
     */
    public void bake(Collection<PackResources> packs, Collection<ModelResourceLocation> locations) throws IOException {
        Map<ResourceLocation, IoSupplier<InputStream>> files = new HashMap<>();
        for (PackResources pack : packs) {
            for (String namespace : pack.getNamespaces(PackType.CLIENT_RESOURCES)) {
                pack.listResources(PackType.CLIENT_RESOURCES, namespace, "models", (file, stream) -> {
                    String path = file.getPath();
                    files.put(ResourceLocation.fromNamespaceAndPath(file.getNamespace(), path.substring("models/".length(), path.length() - ".json".length())), stream);
                });
            }
        }
        for (ModelResourceLocation location : locations) {
            IoSupplier<InputStream> file = files.get(location.id());
            models.put(location, file == null ? missingModel : bake(location.id(), file));
        }
    }

    /**
     * This only checks that the parent JSON exists on the class path and keeps the "texture"
     * entry. A model without a parent, which the game accepts, throws here.
     */
    private BakedModel bake(ResourceLocation id, IoSupplier<InputStream> file) throws IOException {
        try (Reader reader = new InputStreamReader(file.get(), StandardCharsets.UTF_8)) {
            JsonObject model = JsonParser.parseReader(reader).getAsJsonObject();
            ResourceLocation parent = ResourceLocation.parse(model.get("parent").getAsString());
            String parentFile = "assets/" + parent.getNamespace() + "/models/" + parent.getPath() + ".json";
            if (ModelManager.class.getClassLoader().getResource(parentFile) == null) {
                return missingModel;
            }
            return new BakedModel(id, parent, model.getAsJsonObject("textures").get("texture").getAsString());
        }
    }

    public BakedModel getModel(ModelResourceLocation location) {
        return models.getOrDefault(location, missingModel);
    }

    public BakedModel getMissingModel() {
        return missingModel;
    }
}
