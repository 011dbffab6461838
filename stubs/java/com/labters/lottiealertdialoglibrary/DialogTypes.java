// Stand-in for the LottieAlertDialog library (not served by any registry): a plain dialog, no animation.
package com.labters.lottiealertdialoglibrary;

/**
 * The kinds of dialog its callers ask for; the plain stand-in draws them all alike.
 */
public class DialogTypes {
    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_ERROR = 3;
    public static final int TYPE_QUESTION = 4;
}
