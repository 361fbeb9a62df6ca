/*
 * Passes digest names straight through to KeyGenParameterSpec.Builder.setDigests.
 */
package app.keystore;

import android.security.keystore.KeyGenParameterSpec;

public final class KeyStoreHelper {
  public static void setDigests(KeyGenParameterSpec.Builder builder, String[] digests) {
    builder.setDigests(digests);
  }
}
