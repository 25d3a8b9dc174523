/*
 * Live wallpaper service that takes all its behaviour from BaseWallpaperService.
 */
package indian.plusone.launcher.lwp.theme;

public class ThemeWallpaperService extends BaseWallpaperService {
}
