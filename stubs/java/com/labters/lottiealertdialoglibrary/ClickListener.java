// Stand-in for the LottieAlertDialog library (not served by any registry): a plain dialog, no animation.
package com.labters.lottiealertdialoglibrary;

public interface ClickListener {
    void onClick(LottieAlertDialog dialog);
}
