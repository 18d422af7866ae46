package com.stripe.android.paymentelement.embedded.sheet;

import androidx.compose.runtime.Composer;

/** Navigation of the embedded sheet; a {@link Screen} is one page it shows. */
public class EmbeddedNavigator {

    /** One page of the sheet, drawing its own content. */
    public interface Screen {
        void Content(Composer composer, int changed);
    }
}
