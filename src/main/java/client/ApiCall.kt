package client

/** A call made through a Google Play services API client, waiting for the client to connect. */
interface ApiCall
