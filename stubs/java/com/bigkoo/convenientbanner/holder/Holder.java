// Stand-in for the ConvenientBanner library, which no registry serves: one banner page, made once
// by createView and filled with its item by updateUI.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void updateUI(Context context, int position, T data);
}
