/*
 * Subclasses UnityPlayerNativeActivity without adding any behaviour of its own.
 */
package com.quavetor.hwracer;

public class UnityPlayerActivity extends UnityPlayerNativeActivity {
}
