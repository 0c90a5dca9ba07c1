/*
 * Stand-in for the host (test class path only): Robolectric's WallpaperManager shadow at SDK 35
 * names this API 36 class, which the SDK 35 jar lacks.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
