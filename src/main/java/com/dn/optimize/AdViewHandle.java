package com.dn.optimize;

/**
 * An ad view handle carried by mall list items.
 */
public class AdViewHandle {
}
