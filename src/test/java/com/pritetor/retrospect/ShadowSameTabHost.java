package com.pritetor.retrospect;

import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTabHost;

/**
 * Robolectric's TabHost calls its listener even for the tab that is already current, so
 * MainActivity's listener, which selects the tab again, would recurse. Android's TabHost ignores
 * such a choice; this shadow does the same.
 */
@Implements(TabHost.class)
public class ShadowSameTabHost extends ShadowTabHost {
    @Implementation
    @Override
    protected void setCurrentTab(int index) {
        if (index != getCurrentTab()) {
            super.setCurrentTab(index);
        }
    }

    @Implementation
    @Override
    protected void setCurrentTabByTag(String tag) {
        if (!tag.equals(getCurrentTabTag())) {
            super.setCurrentTabByTag(tag);
        }
    }
}
