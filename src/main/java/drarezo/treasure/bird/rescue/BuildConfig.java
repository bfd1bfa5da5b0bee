package drarezo.treasure.bird.rescue;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
