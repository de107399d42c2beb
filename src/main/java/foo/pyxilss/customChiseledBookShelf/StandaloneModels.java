/*
 * Holds one StandaloneModelAccess in a static field. init replaces it and get returns it, which is
 * null until init has been called.
 */
package foo.pyxilss.customChiseledBookShelf;

public class StandaloneModels {
    private static StandaloneModelAccess access;
    public static void init(StandaloneModelAccess modelAccess) {
        access = modelAccess;
    }
    public static StandaloneModelAccess get() {
        return access;
    }
}
