package com.dallatia.toddlersblowupballons;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
