/*
 * Declares an empty final class that the network factories hold as their module field.
 */
package app.inject.network;

public final class NetworkModule {
}
