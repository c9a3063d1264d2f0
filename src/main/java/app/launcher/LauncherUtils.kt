package app.launcher

/** Activity result helpers, [app.launch.LauncherUtils]. */
typealias LauncherUtils = app.launch.LauncherUtils
