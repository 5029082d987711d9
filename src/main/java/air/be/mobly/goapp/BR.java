/*
 * Declares one public integer constant, _all, with the value 0.
 */
package air.be.mobly.goapp;

public class BR {
  public static final int _all = 0;
}
