package com.braberio.buysome.view;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Adds nothing beyond passing null to the SimpleComponent constructor.
 */
public class GifHeader extends SimpleComponent implements RefreshHeader {
    protected GifHeader() {
        super(null);
    }
}
