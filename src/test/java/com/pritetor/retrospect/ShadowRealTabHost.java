package com.pritetor.retrospect;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Runs Android's own TabHost in place of Robolectric's shadow, which puts the tab indicators
 * outside the TabWidget and calls the listener again for the tab that is already current.
 * Registered for every run in robolectric.properties.
 */
@Implements(TabHost.class)
public class ShadowRealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class ShadowRealTabSpec {
    }
}
