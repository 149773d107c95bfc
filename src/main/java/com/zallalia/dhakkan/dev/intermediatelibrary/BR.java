/*
 * Declares five fixed integer identifiers, 0 through 4, each reachable through a public constant.
 */
package com.zallalia.dhakkan.dev.intermediatelibrary;

public class BR {
  public static final int _all = 0;

  public static final int alarm = 4;

  public static final int heading = 1;

  public static final int homeVM = 3;

  public static final int value = 2;
}
