package app.libraryversion;

public final class KotlinVersionFinder {
    // Returns null when the Kotlin runtime is not on the classpath
    public static String getKotlinVersion() {
        try {
            return kotlin.KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
