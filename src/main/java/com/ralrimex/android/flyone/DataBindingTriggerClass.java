/*
 * Declares an empty public class that has no declared fields or methods.
 */
package com.ralrimex.android.flyone;

public class DataBindingTriggerClass {
}
