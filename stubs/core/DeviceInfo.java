// Stand-in for the A/B-test SDK ("TestSolution") that TestSolutionProvider drives; the SDK is not
// rebuilt here. No server: nothing is fetched or sent, so no issue (experiment) is known.
package core;

import java.util.UUID;

public final class DeviceInfo {
  /** This device's id for the SDK: a random id made on first use and kept. */
  public static final class PhoneId {
    private static final OptionStore store = new OptionStore("ts_device.options");

    public static synchronized String get() {
      String id = (String) store.get(String.class, "id_phone");
      if (id == null) {
        id = UUID.randomUUID().toString();
        store.put("id_phone", id);
      }
      return id;
    }
  }
}
