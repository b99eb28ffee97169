/*
 * Holds the one binding-variable id, _all, which DataBinderMapperImpl maps back to its name.
 */
package com.telvobex.inno;

public class BR {
  public static final int _all = 0;
}
