/*
 * Four named int compile-time constants for sounds, values ascending with name order.
 */
package app.ids;

public final class SoundIds {
  public static final int click2=2131886119;

  public static final int right=2131886125;

  public static final int snd_bg=2131886127;

  public static final int wrong=2131886128;
}
