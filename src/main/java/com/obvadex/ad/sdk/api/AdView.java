package com.obvadex.ad.sdk.api;

/**
 * An ad view handle; the dialogs only declare a field of this type.
 */
public class AdView {
}
