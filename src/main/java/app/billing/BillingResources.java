/*
 * Holds one integer resource id constant inside a nested class that cannot be instantiated.
 */
package app.billing;

public final class BillingResources {
  private BillingResources() {}

  public static final class Ids {
    public static final int RESOURCE_ID = 2131886172;

    private Ids() {}
  }
}
