package com.melsatix.core;

/**
 * Empty marker class related to data binding.
 */
public class DataBindingTriggerClass {

}
