package com.braberio.buysome.view;

import com.scwang.smartrefresh.layout.kernel.g;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * Adds nothing beyond passing null to the InternalAbstract constructor.
 */
public class GifHeader extends InternalAbstract implements g {
    protected GifHeader() {
        super(null);
    }
}
