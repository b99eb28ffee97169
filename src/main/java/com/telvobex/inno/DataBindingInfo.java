package com.telvobex.inno;

/**
 * Holds no members or methods.
 */
public class DataBindingInfo {}
