package com.priredex.roulette;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
