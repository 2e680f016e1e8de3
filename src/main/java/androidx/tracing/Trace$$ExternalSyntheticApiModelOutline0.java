/*
 * Static helpers, with no shared state and no required call order, that either forward one Android
 * platform call to a given view or return a newly built platform object.
 */
package androidx.tracing;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.loader.ResourcesLoader;
import android.util.AttributeSet;
import android.view.SurfaceControl;
import android.window.SurfaceSyncGroup;

import androidx.media3.ui.DefaultTimeBar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.List;

public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    public static void m_3() {
    }

    /**
     * Passes the list unchanged to the platform, which keeps system back and edge gestures out of
     * those rectangles on the time bar.
     */
    public static void m(DefaultTimeBar defaultTimeBar, List rects) {
        defaultTimeBar.setSystemGestureExclusionRects(rects);
    }

    /**
     * Forwards all six arguments unchanged and in the platform's order, so the view's styled
     * attribute data is recorded for view inspection.
     */
    public static void m(ViewPager2 viewPager2, Context context, int[] styleable, AttributeSet attrs, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        viewPager2.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, defStyleAttr, defStyleRes);
    }

    public static void m(AppBarLayout appBarLayout, boolean isCluster) {
        appBarLayout.setKeyboardNavigationCluster(isCluster);
    }

    /**
     * Sets only the ambient shadow color; the spot shadow color is set separately below.
     */
    public static void m(BottomAppBar bottomAppBar, int color) {
        bottomAppBar.setOutlineAmbientShadowColor(color);
    }

    /**
     * Sets the spot shadow color, the directional counterpart of the ambient color set above.
     */
    public static void m$1(BottomAppBar bottomAppBar, int color) {
        bottomAppBar.setOutlineSpotShadowColor(color);
    }

    public static SurfaceControl.Transaction m_2() {
        return new SurfaceControl.Transaction();
    }

    /**
     * Each call constructs a fresh group under the given name; nothing is cached or reused.
     */
    public static SurfaceSyncGroup m(String name) {
        return new SurfaceSyncGroup(name);
    }

    public static ResourcesLoader m() {
        return new ResourcesLoader();
    }
}
