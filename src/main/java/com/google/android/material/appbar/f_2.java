package com.google.android.material.appbar;

/**
 * A listener told each time an {@link AppBarLayout} updates; subclasses decide what an update does.
 */
public abstract class f_2 {

    /** Called after the app bar layout was updated. */
    public abstract void a(AppBarLayout appBarLayout);
}
