/*
 * Raw list stage: apply casts the input to List, passes it to CpuInfoReader.filterIgnoredKeys and
 * returns the same object; non-List input throws ClassCastException.
 */
package com.vellaria.cleaner.booster.scan;

import io.reactivex.functions.Function;

import java.util.List;

public final class ListPassThroughMapper implements Function {
  public static final ListPassThroughMapper INSTANCE = new ListPassThroughMapper();

  private ListPassThroughMapper() { }

  @Override
  public final Object apply(Object input) throws Exception {
    List result = (List)input;
    CpuInfoReader.filterIgnoredKeys(result);
    return input;
  }
}
