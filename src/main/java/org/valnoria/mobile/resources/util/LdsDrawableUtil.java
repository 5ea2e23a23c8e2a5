/*
 * Static helpers that load drawables, look up a color from the current theme and tint drawables or
 * menu item icons. Each "ForTheme" method first turns a theme attribute into a color int with
 * resolvedColorIntResourceId, then calls the matching color-int method. Methods that take a
 * resource id load it with getDrawable and mutate it before tinting, so the tint does not spread
 * to other drawables made from the same resource. Tinting always wraps with DrawableCompat, so
 * callers must use the returned or newly set drawable, not the one they passed in.
 */
package org.valnoria.mobile.resources.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatDrawableManager;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;

import javax.annotation.Nonnull;

public class LdsDrawableUtil {

    /**
     * Get a Drawable specified by a resource id.
     *
     * @return Drawable
     */
    @Nonnull
    public static Drawable getDrawable(@Nonnull Context context, @DrawableRes int drawableResourceId) {
        // Loading goes through AppCompat's drawable manager rather than the framework, so drawable
        // types that AppCompat supports also resolve on older platforms.
        return AppCompatDrawableManager.get().getDrawable(context, drawableResourceId);
    }

    @Nonnull
    public static Drawable tintDrawable(@Nonnull Context context, @DrawableRes int drawableRes,
                                        @ColorRes int colorRes) {
        Drawable drawable = getDrawable(context, drawableRes);
        // Drawables from the same resource share constant state; mutating first keeps the tint on
        // this instance only.
        drawable = drawable.mutate();
        return tintDrawable(context, drawable, colorRes);
    }

    /**
     * This overload does not mutate, so a caller that wants the tint kept off other uses of the
     * same resource must pass an already mutated drawable.
     */
    @Nonnull
    public static Drawable tintDrawable(@Nonnull Context context, Drawable drawable,
                                        @ColorRes int colorRes){
        // The wrapper is what receives the tint, which is why it is returned instead of the
        // argument.
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, colorRes));
        return wrappedDrawable;
    }

    @Nonnull
    public static Drawable tintDrawable(Drawable unWrappedDrawable, @ColorInt int color) {
        Drawable wrappedDrawable = DrawableCompat.wrap(unWrappedDrawable);
        DrawableCompat.setTint(wrappedDrawable, color);
        return wrappedDrawable;
    }

    @Nonnull
    public static Drawable tintDrawableForTheme(@Nonnull Context context, @DrawableRes int drawableRes,
                                                @AttrRes int applicationThemeAttrId) {
        @ColorInt int tintColor = resolvedColorIntResourceId(context, applicationThemeAttrId);
        Drawable drawable = getDrawable(context, drawableRes).mutate();
        return tintDrawable(drawable, tintColor);
    }

    @Nonnull
    public static Drawable tintDrawableForTheme(@Nonnull Context context, Drawable drawable,
                                                @AttrRes int applicationThemeAttrId) {
        @ColorInt int tintColor = resolvedColorIntResourceId(context, applicationThemeAttrId);
        return tintDrawable(drawable, tintColor);
    }

    @ColorInt
    public static int resolvedColorIntResourceId(@Nonnull Context context, @AttrRes int applicationThemeAttrId) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // Passing true follows references, so an attribute that points to a color resource yields
        // the final value. The boolean result is not checked.
        theme.resolveAttribute(applicationThemeAttrId, typedValue, true);
        // data is read directly as a color, which is only meaningful when the attribute resolves
        // to a plain color value.
        @ColorInt int color = typedValue.data;
        return color;
    }

    public static void tintAllMenuIcons(@Nonnull Menu menu, @ColorInt int color) {
        // Only the menu's direct items are visited; icons inside submenus are left as they are.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            tintMenuItemIcon(item, color);
        }
    }

    public static void tintMenuItemIcon(@Nonnull MenuItem menuItem, @ColorInt int color) {
        Drawable drawable = menuItem.getIcon();
        // Items with no icon are skipped.
        if (drawable != null) {
            Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
            drawable.mutate();
            DrawableCompat.setTint(wrappedDrawable, color);
            // Setting the wrapper back on the item is needed because the wrapper can be a
            // different object from the icon that was read.
            menuItem.setIcon(wrappedDrawable);
        }
    }

    public static void tintAllMenuIconsForTheme(@Nonnull Context context, @Nonnull Menu menu, @AttrRes int applicationThemeAttrId) {
        @ColorInt int color = resolvedColorIntResourceId(context, applicationThemeAttrId);
        tintAllMenuIcons(menu, color);
    }

    public static void tintMenuItemIconForTheme(@Nonnull Context context, @Nonnull MenuItem menuItem, @AttrRes int applicationThemeAttrId) {
        @ColorInt int color = resolvedColorIntResourceId(context, applicationThemeAttrId);
        tintMenuItemIcon(menuItem, color);
    }
}
