package foo.pyxilss.customChiseledBookShelf;

import net.minecraft.class_1087;
import net.minecraft.class_2960;

public interface StandaloneModelAccess {
    class_1087 getBakedModel(class_2960 loc);
}
