package app.search3;

// Companion holder of PasswordRecoverFragment.
public final class Companion {}
