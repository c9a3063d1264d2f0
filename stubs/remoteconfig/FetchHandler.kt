// Stand-in for Firebase Remote Config's fetch handler (ConfigFetchHandler). The Remote Config
// server can't be reached from this build, so the handler is a plain marker that fetches nothing;
// the app runs on its default and cached values.
package remoteconfig

/** Fetches the remote config values from the server. */
class FetchHandler
